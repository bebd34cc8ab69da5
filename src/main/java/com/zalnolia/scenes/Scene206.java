/*
 * Shows a death-theme end scene: it records scene 206 as visited, saves progress, and gives the
 * top-right button the only handler. Which handler depends on the session's alive flag at init: a
 * living player goes on to scene 179, and a dead one to the death flow. All actors then fade in
 * over one second.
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

public class Scene206 extends GameScene {

    public Scene206(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-206");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene206"));
        setTopRightTextForDeathScene();
        _gameManager.getGameProgress().setSceneVisited(206);
        _gameManager.gameProgressSave();
        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;

        // The choice is made once, here; a later change to the alive flag does not swap the
        // attached listener.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;

                        setSceneForPlayerChoice(179);
                    }
                }
            };
        } else {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The shared interfaceLocker lets only the first click act and is not cleared
                    // in this class.
                    if (!interfaceLocker) {
                        interfaceLocker = true;

                        setSceneForPlayerDeath();
                    }
                }
            };
        }

        // The layout must hold an actor named TopRightButton; findActor returns null otherwise and
        // the next line throws.
        final ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();


        for (Actor actor : this.getActors()) {
            // Alpha is forced to 0 so the one-second fadeIn starts from invisible.
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
