/*
 * Shows a death-style scene: it sets the scene text and the death label on the top-right button,
 * records and saves the visit, and plays the death music. Only the top-right button gets a
 * listener. Which listener it gets is decided once during initialisation: if the session still
 * reports the player alive, the button leads to scene 29, otherwise to the death sequence. The
 * button is then shifted down by its own height, the lives animation starts, and all actors fade
 * in.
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

public class Scene047 extends GameScene {

    public Scene047(Viewport viewport, Batch batch){
        super(viewport, batch);
        setSceneName("Scene-047");

        initTextures();
    }

    @Override
    public void initSceneSpecific(){
        setSceneText(_l18nBundle.get("scene047"));
        setTopRightTextForDeathScene();
        _gameManager.getGameProgress().setSceneVisited(47);
        // Only progress is saved here; the session is not saved in this scene.
        _gameManager.gameProgressSave();
        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;

        // The alive check runs only here, so a later change in the player's state does not swap
        // the listener already attached.
        if (_gameSession.isPlayerAlive())
            menuBtnClickListener = new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!interfaceLocker){
                        interfaceLocker = true;
                        setSceneForPlayerChoice(29);
                    }
                }
            };
        else
            menuBtnClickListener = new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }
            };

        ImageTextButton imageButtonTopRight = this.getRoot().findActor("TopRightButton");
        // Moves the button down by exactly its height, e.g. y 700 with height 60 ends at y 640; x
        // stays the same.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        // Screen fade-in
        for(Actor actor : this.getActors()){
            // Zeroing alpha first gives the one-second fadeIn a visible start from fully
            // transparent.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic(){
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
