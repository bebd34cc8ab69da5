/*
 * Shows a death scene reached through a single top-right button, which is moved down by its own
 * height. Initialization sets the text and the death-scene top-right text, marks scene 45 visited
 * and saves progress. It picks the button's listener from the player's alive state at
 * initialization. A live player's click passes scene number 26 on; otherwise it calls
 * setSceneForPlayerDeath. Actors fade in over one second under the death music.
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

/**
 * <b>Мы все погибнем, Даг...</b>
 * <br> Сцена смэрти.
 */

public class Scene045 extends GameScene {

    /**
     * Constructor. Defines screen viewport and batch.
     *
     * @param viewport Viewport for this screen.
     * @param batch    Batch for this screen.
     */
    public Scene045(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-045");

        initTextures();
    }

    /**
     * Main initialization method of this screen
     */
    @Override
    public void initSceneSpecific() {

        setSceneText(_l18nBundle.get("scene045"));

        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(45);

        // Only progress is saved; the session is left as it was saved by earlier scenes.
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;

        // Decided once here, so changes to the alive state after initialization do not swap the
        // attached listener.
        if (_gameSession.isPlayerAlive()) {

            //scene switch action input listener
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {

                    // The shared interfaceLocker flag makes the first accepted click the only one
                    // that acts.
                    if (!interfaceLocker) {

                        interfaceLocker = true;

                        setSceneForPlayerChoice(26);
                    }
                }
            };
        } else {

            //scene switch action input listener
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {

                    if (!interfaceLocker) {

                        interfaceLocker = true;

                        setSceneForPlayerDeath();
                    }
                }
            };
        }

        // A missing TopRightButton yields null from findActor, and an actor of another type makes
        // the cast throw.
        ImageTextButton imageButtonTopRight = (ImageTextButton) getRoot().findActor("TopRightButton");
        // Moves the button down by exactly its height; y 600 with height 50 becomes y 550, and x
        // is kept.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        //elements fade in animation
        for (Actor actor : getActors()) {
            // Alpha is zeroed so the one-second fadeIn starts from transparent.
            actor.getColor().a = 0f;

            actor.addAction(Actions.fadeIn(1f));
        }
    }

    /**
     * Define scene music
     */
    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
