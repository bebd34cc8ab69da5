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
 * <b>Проклятые ядовитые листья!</b>
 * <br> Сцена смэрти.
 * <br>Эта сцена отличается от 39 только текстом.
 */

public class Scene040 extends GameScene {

    /**
     * Constructor. Defines screen viewport and batch.
     *
     * @param viewport Viewport for this screen.
     * @param batch    Batch for this screen.
     */
    public Scene040(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-040");

        initTextures();
    }

    /**
     * Main initialization method of this screen
     */
    @Override
    public void initSceneSpecific() {

        setSceneText(_l18nBundle.get("scene040"));

        // The button text is set before the listener and the position change are applied.
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(40);

        // Only progress is saved; the session state that decides the branch below is left
        // untouched.
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;

        // The branch is chosen once at init: alive players return to scene 22, otherwise the death
        // flow starts.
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

        ImageTextButton imageButtonTopRight = (ImageTextButton) getRoot().findActor("TopRightButton");
        // Moves the button down one button height from where the layout placed it.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        //elements fade in animation
        for (Actor actor : getActors()) {
            // Actors start fully transparent so the one-second fadeIn brings them from 0 to full
            // alpha.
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
