/*
 * Shows a death scene. It sets the text and top-right label, marks scene 313 as visited and saves
 * progress. It then gives the top-right button a single click action, chosen from the player's
 * alive state at initialization: a living player returns through choice 308, and a dead one
 * triggers the death transition. All actors then fade in from zero alpha over one second.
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

public class Scene313 extends GameScene {

    public Scene313(final Viewport viewport, final Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-313");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene313"));
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(313);
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;



        // The state is read only here, so the button's target is fixed for the life of this scene.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The first click sets the shared interfaceLocker, which blocks a double
                    // transition from repeated clicks.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        Scene313.this.setSceneForPlayerChoice(308);
                    }
                }
            };
        } else {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        Scene313.this.setSceneForPlayerDeath();
                    }
                }
            };
        }

        ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        // Moves the button down by one button height right away; with height 80, y drops by 80.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());

        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();



        for (Actor actor : this.getActors()) {
            // Zero alpha first, because fadeIn animates upward from the current alpha.
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
