/*
 * Shows a death scene whose only way forward is the top-right button, moved down by its own
 * height. Initialization sets the scene text and the death-scene top-right text, marks scene 39
 * visited and saves progress. It then picks one of two click listeners by checking once whether
 * the player is alive. For a live player the click passes scene number 22 on; otherwise it calls
 * setSceneForPlayerDeath. All actors then fade in over one second.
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
 * <b>Проклятый защитный механизм!</b>
 * <br> Сцена смэрти.
 */

public class Scene039 extends GameScene {

    /**
     * Constructor. Defines screen viewport and batch.
     *
     * @param viewport Viewport for this screen.
     * @param batch    Batch for this screen.
     */
    public Scene039(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-039");

        initTextures();
    }

    /**
     * Main initialization method of this screen
     */
    @Override
    public void initSceneSpecific() {

        setSceneText(_l18nBundle.get("scene039"));

        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(39);

        // Only progress is saved here; this scene does not save the session.
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;

        // The alive check runs once, at initialization. A later change to the alive state does not
        // change which listener is attached.
        if (_gameSession.isPlayerAlive()) {

            //scene switch action input listener
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {

                    if (!interfaceLocker) {

                        interfaceLocker = true;

                        setSceneForPlayerChoice(22);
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

        // The cast throws ClassCastException if the actor named TopRightButton is not an
        // ImageTextButton.
        ImageTextButton imageButtonTopRight = (ImageTextButton) getRoot().findActor("TopRightButton");
        // Shifts the button down by one button height with x unchanged. For example, a button at y
        // 700 with height 60 ends up at y 640.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        //elements fade in animation
        for (Actor actor : getActors()) {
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
