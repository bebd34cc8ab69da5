/*
 * Shows a death-theme end scene: it records scene 212 as visited, saves progress, and wires only
 * the top-right button. The session's alive flag at init selects the handler: a living player
 * continues to scene 182, and a dead one goes to the death flow. Every actor then fades in over
 * one second.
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

public class Scene212 extends GameScene {

    public Scene212(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-212");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene212"));
        setTopRightTextForDeathScene();
        _gameManager.getGameProgress().setSceneVisited(212);
        _gameManager.gameProgressSave();
        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;

        // Read once at init; a later change to the alive flag leaves the chosen listener in place.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;

                        setSceneForPlayerChoice(182);
                    }
                }
            };
        } else {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The shared interfaceLocker blocks every click after the first, and nothing
                    // in this class resets it.
                    if (!interfaceLocker) {
                        interfaceLocker = true;

                        setSceneForPlayerDeath();
                    }
                }
            };
        }

        final ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        // Shifts the button down by its own height, e.g. from y 300 with height 50 to y 250.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();


        for (Actor actor : this.getActors()) {
            // Setting alpha to 0 first makes the one-second fadeIn begin fully transparent.
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
