/*
 * Shows death screen 240 with its text and death caption, records the visit in saved progress, and
 * turns the top-right button into the exit. Which handler that button gets is fixed at
 * initialization by the player's alive flag. A living player returns to scene 217, while a dead
 * one enters the death flow. All actors then fade in over one second to the death theme.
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

public class Scene240 extends GameScene {

    public Scene240(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-240");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene240"));
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(240);
        // Progress alone is saved when the screen opens; the session is not written here.
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;
        // The handler is chosen from the flag as it stands now; a change after initialization does
        // not swap it.
        if(_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Setting the lock before navigating makes further clicks during the
                    // transition no-ops; this class never resets it.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(217);
                    }
                }
            };
        }
        else {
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

        ImageTextButton imageButtonTopRight = (ImageTextButton) getRoot().findActor("TopRightButton");
        // Shifts the button down by exactly its height with X unchanged. For example, y 600 with
        // height 80 becomes 520.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(),
                imageButtonTopRight.getY() - imageButtonTopRight.getHeight()); // move down
        imageButtonTopRight.addListener(menuBtnClickListener);
        setLivesAnimationForDeathScene();

        // Runs last, so the relocated button fades too. Each actor keeps its colour channels,
        // starts at alpha 0 and reaches full opacity after one second.
        for(Actor actor : getActors()) {
            actor.setColor(actor.getColor().r, actor.getColor().g, actor.getColor().b, 0f);
            actor.addAction(Actions.fadeIn(1.00f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
