/*
 * Shows a death scene left only through the top-right button, which is moved down by its own
 * height. Initialization sets the text and the death-scene top-right text, marks scene 42 visited
 * and saves progress. It then chooses the button's listener from the player's alive state at that
 * moment. A live player's click passes scene number 23 on; otherwise it calls
 * setSceneForPlayerDeath. Every actor fades in over one second to the death music.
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
 * <b>Мы обходим ловушки, как опасную дорогу...</b>
 * <br> Сцена смэрти.
 */

public class Scene042 extends GameScene {

    /**
     * Constructor. Defines screen viewport and batch.
     *
     * @param viewport Viewport for this screen.
     * @param batch    Batch for this screen.
     */
    public Scene042(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-042");

        initTextures();
    }

    /**
     * Main initialization method of this screen
     */
    @Override
    public void initSceneSpecific() {

        setSceneText(_l18nBundle.get("scene042"));

        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(42);

        // Progress alone is saved here; this scene never saves the session.
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;

        // The branch is taken once, at initialization, so the listener reflects the alive state as
        // it was then, not at click time.
        if (_gameSession.isPlayerAlive()) {

            //scene switch action input listener
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {

                    // Both listeners guard on the shared interfaceLocker flag, so a repeated click
                    // after the first one does nothing.
                    if (!interfaceLocker) {

                        interfaceLocker = true;

                        setSceneForPlayerChoice(23);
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

        // findActor returns null if no actor is named TopRightButton, and the cast fails if the
        // actor has another type.
        ImageTextButton imageButtonTopRight = (ImageTextButton) getRoot().findActor("TopRightButton");
        // The y offset equals the button's own height; for example y 500 and height 80 give y 420.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        //elements fade in animation
        for (Actor actor : getActors()) {
            // Zero alpha first, so the one-second fadeIn visibly runs from transparent to opaque.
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
