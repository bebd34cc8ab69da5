/*
 * Ends a branch on a death-style screen whose only control is the top-right button. Only progress
 * is saved here. The choice buttons are hidden, the button is lowered by its own height, the lives
 * animation starts and every actor fades in over one second.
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

public class Scene028 extends GameScene {

    //constructor
    public Scene028(Viewport viewport, Batch batch) {
        super(viewport, batch);
        this.setSceneName("Scene-028");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene028"));
        setTopRightTextForDeathScene();
        _gameManager.getGameProgress().setSceneVisited(28);
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;

        // Which listener is attached is decided once from the session: a living player returns to
        // scene 15, while a dead one goes through setSceneForPlayerDeath.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(15);
                    }
                }
            };
        }
        else {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        // The lock stops a second click from requesting the death handling again.
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }
            };
        }
        ImageTextButton imageButtonTopRight = (ImageTextButton) this.getRoot().findActor("TopRightButton");
        // Shifts the button down instantly by its height, rather than animating it; with y 300 and
        // height 40 it lands at y 260.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);
        setLivesAnimationForDeathScene();

        // Alpha 0 followed by a one second fadeIn brings every actor, the lowered button included,
        // in from invisible.
        for (Actor actor: this.getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1.0f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
