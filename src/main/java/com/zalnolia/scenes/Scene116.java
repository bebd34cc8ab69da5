/*
 * Builds a death-style scene that shows localized text, marks scene 116 visited and saves game
 * progress. It then wires the top-right button to one of two exits, chosen by whether the session
 * player is alive. initSceneMusic switches to the death theme. The shared interfaceLocker flag
 * lets only the first accepted click act.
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

public class Scene116 extends GameScene {
    public Scene116(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-116");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene116"));
        setTopRightTextForDeathScene();
        _gameManager.getGameProgress().setSceneVisited(116);
        // Only progress is saved on entry. The session is not, unlike the choice scenes in this
        // package, which save both.
        _gameManager.gameProgressSave();

        // Death-style scenes here pass 0 as the first argument, where the choice scenes pass 2.
        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;
        // The alive check runs once, at setup, so the listener picked here stays even if the
        // player's state changes while this scene is open.
        if(_gameSession.isPlayerAlive()){
            /* Player survived: continue with scene 89. */
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(89);
                    }
                }
            };
        }else{
            /* Player is dead: go to the death handling. */
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }
            };
        }

        ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        // Moves the button down by its own height with no animation; a button at y 600 with height
        // 80 ends at y 520.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();
        /* Blending in for all actors in a scene */
        for(Actor a : getActors()){
            // Alpha is zeroed first because fadeIn runs from the actor's current alpha up to 1, so
            // an already opaque actor would show no fade.
            a.getColor().a = 0;
            a.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        /* Set scene music*/
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
