/*
 * Scene 79 is a death-style scene: it shows its text, sets the top-right button's death-scene
 * text, marks itself visited and saves progress only. The button's handler is chosen once, at
 * setup, from isPlayerAlive: a living player continues to scene 53, otherwise
 * setSceneForPlayerDeath runs. Both handlers honour the interfaceLocker flag, and every actor
 * fades in over one second under the death theme.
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

public class Scene079 extends GameScene {

    public Scene079(Viewport viewport, Batch batch) {
        super(viewport, batch);

        this.setSceneName("Scene-079");
        this.initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // set scene text
        this.setSceneText(this._l18nBundle.get("scene079"));

        // set top right button text
        this.setTopRightTextForDeathScene();

        // set current scene visited
        this._gameManager.getGameProgress().setSceneVisited(79);
        // Only progress is saved here; the session is not written on entry to this scene.
        this._gameManager.gameProgressSave();

        // set choice buttons check buttons state
        this.setActionButtonsVisibility(0, false, true);

        // event listener for button continue
        final ClickListener menuBtnClickListener;
        // The alive check runs here, not inside clicked, so a change to the player's state after
        // setup does not alter where the button leads.
        if (this._gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(final InputEvent event, final float x, final float y) {
                    // check action ability
                    if (Scene079.this.interfaceLocker) {
                        return;
                    }

                    Scene079.this.interfaceLocker = true;

                    // go to scene
                    Scene079.this.setSceneForPlayerChoice(53);
                }
            };
        } else {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(final InputEvent event, final float x, final float y) {
                    // check action ability
                    if (Scene079.this.interfaceLocker) {
                        return;
                    }

                    Scene079.this.interfaceLocker = true;

                    // go to scene
                    Scene079.this.setSceneForPlayerDeath();
                }
            };
        }
        final ImageTextButton imageButtonTopRight = (ImageTextButton) this.getRoot().findActor("TopRightButton");
        // Moves the button down by its own height and keeps x; for example, a button at y 600 with
        // height 80 ends at y 520.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        // set player lives ui
        this.setLivesAnimationForDeathScene();

        // set fade in action for scene actors
        for (final Actor actor : this.getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        // set death theme
        this._gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
