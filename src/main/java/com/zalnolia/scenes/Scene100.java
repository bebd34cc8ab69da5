/*
 * Shows scene 100's localized text as a death-style scene with one top-right button and the death
 * music. initSceneSpecific marks scene 100 visited and saves progress. It then picks the button's
 * listener once, from the session's alive state: alive leads to setSceneForPlayerChoice(74),
 * otherwise to setSceneForPlayerDeath.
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

public class Scene100 extends GameScene {

    public Scene100(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-100");
        initTextures();
    }

    public void initSceneSpecific() {
        this.setSceneText(_l18nBundle.get("scene100"));
        setTopRightTextForDeathScene();
        _gameManager.getGameProgress().setSceneVisited(100);
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);
        ClickListener menuBtnClickListener;

        // The branch is fixed when the scene initializes; a later change to the alive state does
        // not swap the listener.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        // The inherited lock turns any repeated click during the transition into a
                        // no-op.
                        interfaceLocker = true;
                        setSceneForPlayerChoice(74);
                    }
                }
            };
        } else {
            menuBtnClickListener = new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }
            };
        }

        ImageTextButton imageButtonTopRight;
        // The cast throws if the actor named TopRightButton is not an ImageTextButton; a missing
        // actor gives null and fails on the next line.
        imageButtonTopRight = (ImageTextButton) getRoot().findActor("TopRightButton");
        // Shifts the button down by its own height, so at y 700 with height 60 it ends at y 640.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        for (Actor actor : getActors()) {
            // Alpha starts at 0 so each top-level actor fades to full opacity over one second.
            // Actors added by setLivesAnimationForDeathScene before this loop are included.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }

    }

    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
