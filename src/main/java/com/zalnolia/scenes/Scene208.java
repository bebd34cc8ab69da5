/*
 * Shows a death-theme end scene: it records scene 208 as visited, saves progress, and wires only
 * the top-right button. The alive flag read at init picks its handler: a living player continues
 * to scene 154, and a dead one goes to the death flow. Every actor then fades in over one second.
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

public class Scene208 extends GameScene {

    public Scene208(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-208");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene208"));
        setTopRightTextForDeathScene();
        _gameManager.getGameProgress().setSceneVisited(208);
        // Progress alone is saved; the session is not saved on this scene's entry.
        _gameManager.gameProgressSave();
        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;

        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The first click sets the shared interfaceLocker, so further clicks on any
                    // handler are ignored; this class never clears it.
                    if (!interfaceLocker) {
                        interfaceLocker = true;

                        setSceneForPlayerChoice(154);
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
        // Lowers the button by its height, e.g. y 500 with height 80 becomes y 420.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();


        for (Actor actor : this.getActors()) {
            // Starting at alpha 0 makes the one-second fadeIn go from invisible to opaque.
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
