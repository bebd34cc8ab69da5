/*
 * Sets up scene 37, laid out like scene 35. It uses the death-scene text and lives-animation
 * helpers, records the visit, saves progress but not the session, and plays the death theme. A
 * single top-right button gets a handler picked from the session's alive state at setup. If the
 * player is alive, the button leads back to scene 19. Otherwise it calls setSceneForPlayerDeath.
 * Every top-level actor then fades in over one second.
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

public class Scene037 extends GameScene {
    public Scene037 (Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-037");
        initTextures();
    }

    @Override
    public void initSceneSpecific () {
        setSceneText(_l18nBundle.get("scene037"));
        setTopRightTextForDeathScene();
        _gameManager.getGameProgress().setSceneVisited(37);
        //Saving the game progress
        _gameManager.gameProgressSave();

        // The first argument is 0 because no choice buttons are wired in this scene.
        setActionButtonsVisibility(0, false, true);

        //Listener for Menu button click
        ClickListener menuBtnClickListener;

        // This is evaluated once during setup. A later change to the alive state does not swap
        // which listener is attached.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                public void clicked (InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(19);
                    }
                }
            };
        } else {
            menuBtnClickListener = new ClickListener() {
                public void clicked (InputEvent event, float x, float y) {
                    // The interfaceLocker guard ensures a double click calls
                    // setSceneForPlayerDeath only once while the flag is set.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }
            };
        }

        // The cast fails if TopRightButton is not an ImageTextButton, and a missing name gives
        // null and fails on the next line.
        ImageTextButton imageButtonTopRight = (ImageTextButton)getRoot().findActor("TopRightButton");
        // Shifts the button down by its own height with x unchanged. For example, y 700 and height
        // 60 give 640.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        //Make all Actors invisible. They will be shown with fade action
        for (Actor actor : getActors()) {
            // Each actor is made transparent before fadeIn is added, so it visibly fades to full
            // opacity over one second.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic () {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
