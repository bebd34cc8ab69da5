/*
 * Shows a death-theme end scene: it records scene 205 as visited, saves progress, and wires only
 * the top-right button. The session's alive flag, read once here, picks the handler: a living
 * player continues to scene 175, and a dead one goes to the death flow. Every actor then fades in
 * over one second.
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

public class Scene205 extends GameScene {

    public Scene205(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-205");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene205"));
        setTopRightTextForDeathScene();
        // Only progress is saved on entry; the session is not saved in this scene.
        _gameManager.getGameProgress().setSceneVisited(205);
        _gameManager.gameProgressSave();
        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;

        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // interfaceLocker is shared by every handler in the scene, so the first
                    // accepted click blocks repeat taps during the transition; nothing here resets
                    // it.
                    if (!interfaceLocker) {
                        interfaceLocker = true;

                        setSceneForPlayerChoice(175);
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

        final ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        // Moves the button down by its own height, e.g. from y 400 with height 60 to y 340.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();


        for (Actor actor : this.getActors()) {
            // Zero alpha first makes fadeIn(1) run from transparent to opaque over one second.
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
