/*
 * Sets up a death-style scene with one exit button. initSceneSpecific shows the "scene069" text
 * and the death caption on the top-right button, marks scene 69 visited and saves progress only.
 * It then lowers that button, attaches a handler picked from the player's alive state, starts the
 * lives animation and fades all actors in over one second. initSceneMusic plays the death theme.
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
 * Death scene.
 *
 */
public class Scene069 extends GameScene {

    public Scene069(Viewport gameViewport, Batch batch) {
        super(gameViewport, batch);

        setSceneName("Scene-069");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene069"));

        setTopRightTextForDeathScene();

        // Only progress is saved; the session is not written by this scene.
        _gameManager.getGameProgress().setSceneVisited(69);
        _gameManager.gameProgressSave();

        // The first argument is 0 here, whereas the choice scenes pass 2.
        setActionButtonsVisibility(0, false, true);

        ImageTextButton imageButtonTopRight;
        ClickListener menuBtnClickListener;

        // The handler is picked once when the scene initializes, so the alive state at that moment
        // decides the outcome. A living player continues with 44, and otherwise
        // setSceneForPlayerDeath runs.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(44);
                    }
                }
            };
        } else {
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

        // Shift the top right button down by its own height
        imageButtonTopRight = getRoot().findActor("TopRightButton");
        // For example, a button at y 600 with height 40 lands at y 560. Subtracting moves it down
        // because scene2d's y axis points upward.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        // This call runs before the fade loop, so that loop covers every actor on the stage at
        // this point.
        setLivesAnimationForDeathScene();

        // Alpha is zeroed first because fadeIn animates from the actor's current alpha up to 1.
        for (Actor actor : getActors()) {
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
