/*
 * Shows a death scene. It sets the scene text, marks scene 167 as visited and saves progress. It
 * then gives the top-right button one of two exits, picked once when the scene is built: scene 143
 * if the session still reports the player alive, otherwise the death sequence. Every actor then
 * fades in over one second.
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

public class Scene167 extends GameScene {
    public Scene167(Viewport _viewport, Batch _batch) {
        super(_viewport, _batch);

        setSceneName("Scene-167");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene167"));

        //Top Right Menu Button init
        setTopRightTextForDeathScene();

        //Set current scene visited to map
        _gameManager.getGameProgress().setSceneVisited(167);

        //save game progress
        _gameManager.gameProgressSave();

        //enable buttons
        setActionButtonsVisibility(0, false, true);

        //Buttons InputListeners initialization
        ClickListener menuBtnClickListener;
        // The exit is picked here, once, at setup. A change to the player's state after this point
        // does not change where the button leads.
        if(_gameSession.isPlayerAlive()){
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Setting interfaceLocker before leaving means any further click that arrives
                    // while the flag is true does nothing.
                    if(!interfaceLocker){
                        interfaceLocker = true;
                        setSceneForPlayerChoice(143);
                    }
                }
            };
        }else{
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!interfaceLocker){
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }
            };
        }

        // Properties initialization for menu button
        ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        // Keeps x and moves the button down by its own height. For example, y 700 with height 60
        // becomes 640.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(),
                imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        //Player lives indication
        setLivesAnimationForDeathScene();

        //Set visibility effect (Fading In)
        for(Actor actor : getActors()){
            // Alpha is forced to zero first because fadeIn animates from the current alpha up to
            // one. Without this the actors would start visible.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
