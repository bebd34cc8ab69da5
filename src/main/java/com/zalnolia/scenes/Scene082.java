/*
 * Scene 82 is a death-style scene: it shows its text, sets the top-right button's death-scene
 * text, marks itself visited and saves progress only. Which handler the button gets is fixed at
 * setup by isPlayerAlive: a living player goes to scene 58, otherwise setSceneForPlayerDeath runs.
 * Both handlers check and set interfaceLocker before acting, and all actors fade in over one
 * second under the death theme.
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

public class Scene082 extends GameScene {

    public Scene082(Viewport viewport, Batch batch) {
        super(viewport, batch);

        this.setSceneName("Scene-082");
        this.initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // set scene text
        this.setSceneText(this._l18nBundle.get("scene082"));

        // set top right button text
        this.setTopRightTextForDeathScene();

        // set current scene visited
        this._gameManager.getGameProgress().setSceneVisited(82);
        this._gameManager.gameProgressSave();

        // set choice buttons check buttons state
        this.setActionButtonsVisibility(0, false, true);

        // event listener for button continue
        final ClickListener menuBtnClickListener;
        // Evaluated once when the scene is set up; a later change to the player's state does not
        // swap the handler already attached.
        if (this._gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(final InputEvent event, final float x, final float y) {
                    // check action ability
                    if (Scene082.this.interfaceLocker) {
                        return;
                    }

                    Scene082.this.interfaceLocker = true;

                    // go to scene
                    Scene082.this.setSceneForPlayerChoice(58);
                }
            };
        } else {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(final InputEvent event, final float x, final float y) {
                    // check action ability
                    if (Scene082.this.interfaceLocker) {
                        return;
                    }

                    Scene082.this.interfaceLocker = true;

                    // go to scene
                    Scene082.this.setSceneForPlayerDeath();
                }
            };
        }
        final ImageTextButton imageButtonTopRight = (ImageTextButton) this.getRoot().findActor("TopRightButton");
        // Shifts the button down by its own height with x unchanged; a button at y 500 with height
        // 60 lands at y 440.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        // set player lives ui
        this.setLivesAnimationForDeathScene();

        // set fade in action for scene actors
        for (final Actor actor : this.getActors()) {
            actor.getColor().a = 0;
            // fadeIn goes from the zeroed alpha to 1 over one second; without the zeroing, opaque
            // actors would show no fade.
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        // set death theme
        this._gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
