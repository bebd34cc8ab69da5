/*
 * Death scene for scene 142. It sets its text and the death-style top-right label, records the
 * visit, saves progress and gives the top-right button a single listener. Whether the player is
 * alive at setup picks the listener: alive goes on with setSceneForPlayerChoice(114), dead goes to
 * setSceneForPlayerDeath. The death theme plays and all top-level actors fade in.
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

public class Scene142 extends GameScene {

    public Scene142(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-142");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene142"));
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(142);
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);
        ClickListener menuBtnClickListener;

        // Evaluated once here; clicking later does not reconsider the alive state.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Setting the lock first makes repeated clicks do nothing once a transition
                    // has begun.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(114);
                    }
                }
            };
        } else
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }
            };

        ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        // Moves the button down by its height, e.g. from y 640 with height 64 to 576.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        // Actors start fully transparent and reach full alpha after one second.
        for (Actor actor : getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
