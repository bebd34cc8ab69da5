/*
 * Shows a death-ending scene. It marks scene 185 as visited, saves progress, plays the death theme
 * and hides the choice buttons. The top-right button, moved down by its own height, is the only
 * exit: it leads to scene 157 for a living player, and to the death handling otherwise.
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

public class Scene185 extends GameScene {

    public Scene185(Viewport _viewport, Batch _batch) {
        super(_viewport, _batch);
        setSceneName("Scene-185");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene185"));
        setTopRightTextForDeathScene();
        _gameManager.getGameProgress().setSceneVisited(185);
        // Only progress is saved; this scene does not save the session.
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;
        // The branch is taken once, at setup, so the listener reflects the alive state on arrival,
        // not at click time.
        if(_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The first click sets interfaceLocker, and any click after it does nothing
                    // while the flag stays set.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(157);
                    }
                }
            };
        }else {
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

        ImageTextButton imageButtonTopRight =
                getRoot().findActor("TopRightButton");
        // Moving down by getHeight places the button one full height lower, for example from y=600
        // to y=520 for a height of 80.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(),
                imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        for (Actor actor: getActors()) {
            // Alpha starts at 0 because fadeIn only animates from the current value up to 1,
            // taking one second here.
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
