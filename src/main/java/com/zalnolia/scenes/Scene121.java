/*
 * Builds a death-style scene. It shows localized text and sets up the top-right button for the
 * death layout. It marks scene 121 visited and saves game progress only. The button leads to scene
 * 93 if the session player is alive at setup, otherwise to the death handling. The death theme
 * plays, and the interfaceLocker flag blocks repeat clicks once one is accepted.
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

public class Scene121 extends GameScene {
    public Scene121(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-121");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene121"));
        setTopRightTextForDeathScene();
        _gameManager.getGameProgress().setSceneVisited(121);
        _gameManager.gameProgressSave();
        // The 0 here matches the other death-style scenes; the choice scenes pass 2.
        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;
        // Evaluated once, when the scene is built; a later change in the player's state does not
        // swap the listener.
        if(_gameSession.isPlayerAlive()){
            /* Player survived: continue with scene 93. */
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(93);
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
        // Drops the button by exactly its height in one step, for example from y 500 to y 420 for
        // a height of 80.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();
        /* Blending in for all actors in a scene */
        for(Actor a : getActors()){
            // Zeroing alpha first is what makes fadeIn visible, since fadeIn animates from the
            // current alpha to fully opaque.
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
