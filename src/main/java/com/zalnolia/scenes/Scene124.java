/*
 * Builds a death-style scene. It shows localized text and marks scene 124 visited, saving only
 * game progress. It lowers the top-right button by its height and binds it to scene 95 if the
 * session player is alive at setup, or to the death handling if not. initSceneMusic plays the
 * death theme, and the interfaceLocker flag ensures a single accepted click.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;

public class Scene124 extends GameScene {
    public Scene124(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-124");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene124"));
        setTopRightTextForDeathScene();
        _gameManager.getGameProgress().setSceneVisited(124);
        // The session is not saved here, unlike the choice scenes in this package.
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;
        // The branch is fixed at setup time; the chosen listener stays for the life of this scene.
        if(_gameSession.isPlayerAlive()){
            /* Player survived: continue with scene 95. */
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(95);
                    }
                }
            };
        }else{
            /* Player is dead: go to the death handling. */
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }
            };
        }

        ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        // Moves the button down by its height at once, for example from y 640 to y 560 for height
        // 80.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        /* Blending in for all actors in a scene */
        for(Actor a : getActors()){
            // Alpha starts at 0 so the one-second fadeIn, which runs from the current alpha,
            // actually shows a fade.
            a.getColor().a = 0;
            a.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        /* Set scene music*/
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
