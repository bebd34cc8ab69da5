/*
 * Shows a death scene. It sets the scene text and the top-right label, marks scene 311 as visited
 * and saves progress. It then gives the top-right button one click action, picked by whether the
 * session player is alive when the scene starts: a living player goes back through choice 306,
 * otherwise the death transition runs. Every actor then fades in from fully transparent over one
 * second.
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

public class Scene311 extends GameScene {

    public Scene311(final Viewport viewport, final Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-311");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene311"));
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(311);
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;



        // The listener is chosen only once, here, so a later change in the player's state does not
        // change where the button leads.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // interfaceLocker is set on the first click and not cleared in this scene, so
                    // further clicks cannot start a second transition.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        Scene311.this.setSceneForPlayerChoice(306);
                    }
                }
            };
        } else {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        Scene311.this.setSceneForPlayerDeath();
                    }
                }
            };
        }

        ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        // Lowers the button by its own height at once. For example, y 700 with height 80 ends at
        // 620, the same spot the ending scenes reach with a delayed slide.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());

        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();



        for (Actor actor : this.getActors()) {
            // Alpha is zeroed first because fadeIn animates from the actor's current alpha up to
            // 1.
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
