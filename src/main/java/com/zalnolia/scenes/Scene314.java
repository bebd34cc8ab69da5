/*
 * Shows a death scene. It sets the text and top-right label, records scene 314 as visited and
 * saves progress. It then attaches to the top-right button one of two click actions, selected by
 * whether the session player is alive at initialization: choice 308 for a living player, or the
 * death transition otherwise. Each actor then fades in from transparent over one second.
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

public class Scene314 extends GameScene {

    public Scene314(final Viewport viewport, final Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-314");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene314"));
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(314);
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;



        // The branch runs once during initialization, so the button keeps this target even if the
        // session changes afterward.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // interfaceLocker is raised on the first click and left raised, so only one
                    // transition can start.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        Scene314.this.setSceneForPlayerChoice(308);
                    }
                }
            };
        } else {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        Scene314.this.setSceneForPlayerDeath();
                    }
                }
            };
        }

        ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        // Places the button one height lower immediately. For example, y 700 with height 80
        // becomes 620.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());

        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();



        for (Actor actor : this.getActors()) {
            // Alpha must be zero before fadeIn, which animates from the current value to 1.
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
