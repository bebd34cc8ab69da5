/*
 * Shows a death scene with the death theme. Setup marks scene 307 visited, saves progress, and
 * attaches one listener to the top-right button, picked by whether the player is alive at that
 * moment: alive returns to scene 302, dead goes through setSceneForPlayerDeath. All actors then
 * fade in over one second.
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

public class Scene307 extends GameScene {
    public Scene307(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-307");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene307"));

        setTopRightTextForDeathScene();

        //Set scene progress and save progress
        _gameManager.getGameProgress().setSceneVisited(307);
        // Only progress is saved here; the session was already saved by the choice that led here.
        _gameManager.gameProgressSave();
        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;

        //Set 'Main Menu' button to return to choice scene(302) if player is alive or to show death dialog window
        if (_gameSession.isPlayerAlive()){
            menuBtnClickListener = new ClickListener(){
                public void clicked(InputEvent e, float x, float y){
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(302);
                    }
                }};
        }
        else {
            menuBtnClickListener = new ClickListener(){
                public void clicked(InputEvent e, float x, float y){
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }};
        }

        ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        // The button is shifted down by its own height, for example from y 600 with height 80 to y
        // 520.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);
        setLivesAnimationForDeathScene();

        //Set fade in effect for all actors on the scene
        for (Actor actor: getActors()) {
            // Zeroing alpha first makes fadeIn animate each actor from invisible to opaque.
            actor.getColor().a = 0.0f;
            actor.addAction(Actions.fadeIn(1.0f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
