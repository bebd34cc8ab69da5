/*
 * Shows a death-style scene. It sets the localized text and the top-right label, marks scene 54
 * visited, saves progress and wires the top-right button. The button's action is fixed at set-up:
 * scene 31 if the session's player is alive, the death handler otherwise. Every top-level actor
 * then fades in from transparent over one second while the death theme plays.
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

public class Scene054 extends GameScene {

    public Scene054(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-054");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene054"));
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(54);
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        // Set top right button
        ClickListener menuBtnClickListener;
        // This is checked only once, during set-up. A change in the player's state afterwards does
        // not swap the listener.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The lock is set before navigating, so later clicks fall through while the
                    // flag stays true and one tap cannot start two transitions.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(31);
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

        ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        // Moves the button down by its own height and keeps x. For example, y 400 with height 60
        // lands at 340.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        // Set lives sign
        setLivesAnimationForDeathScene();

        for (Actor actor : getActors()) {
            // fadeIn animates from the current alpha, so zeroing it first is what makes each actor
            // visibly appear from transparent.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
