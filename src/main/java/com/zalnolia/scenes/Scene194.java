/*
 * Builds a death-ending scene from the "scene194" bundle entry, with the top-right button as its
 * only exit. Init records scene 194 in overall progress and saves it. The session's alive flag,
 * read once here, picks the handler: alive leads to scene 165, otherwise to
 * setSceneForPlayerDeath. The button drops by its height, the lives animation starts, and all
 * actors fade in over one second.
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

public class Scene194 extends GameScene {

    public Scene194(Viewport gameViewport, Batch batch) {
        super(gameViewport, batch);
        setSceneName("Scene-194");
        initTextures();
    }

    public void initSceneSpecific() {

        setSceneText(_l18nBundle.get("scene194"));
        setTopRightTextForDeathScene();

        //<editor-fold desc="Set listeners, visibility, show actor with animation">
        _gameManager.getGameProgress().setSceneVisited(194);
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener = null;

        // Chosen at init only; a later change to the alive flag does not swap the handler.
        if (_gameSession.isPlayerAlive() == true) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The lock makes only the first accepted click act; any further click is
                    // skipped while it stays true.
                    if (interfaceLocker == false) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(165);
                    }
                }
            };
        }
        else {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (interfaceLocker == false) {
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }
            };
        }

        ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        // Moves the button down by its height; for example, y 700 with height 90 ends at y 610.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        // Each actor's alpha is set to zero first, so the fade always starts from invisible.
        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0.f; // init visible state of actor
            actor.addAction(Actions.fadeIn(1.0f)); // set action
        }
        //</editor-fold>

    }


    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
