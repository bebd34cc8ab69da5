/*
 * Scene 11 shows its text, records and saves the visit, and wires two choice buttons. Choice 1
 * marks the player dead in the session, saves the session and goes to scene 24. Choice 2 goes to
 * scene 25 with no state change. Both handlers check interfaceLocker, so only the first click
 * acts. All actors fade in over one second.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;

public class Scene011 extends GameScene {

    public Scene011(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-011");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // text
        setSceneText(_l18nBundle.get("scene011"));

        //scene variables
        _gameManager.getGameProgress().setSceneVisited(11);
        // Progress is updated before the saves, so the stored data already lists scene 11 as
        // visited.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // input listeners
        setChoiceInputListeners();

        // ui elements
        // actions buttons
        setActionButtonsVisibility(2,false, true);

        // fade in all actors on scene
        for (Actor actor : getActors()) {
            actor.getColor().a = 0f;
            // Zeroing alpha first is what makes the one-second fadeIn visible, because the action
            // animates from the current alpha.
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    // input listeners
    private void setChoiceInputListeners() {
        Group root = getRoot();

        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imgBtnChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imgBtnChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imgBtnChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;

                    // update game state
                    _gameSession.setPlayerDie();
                    // The death flag is saved before the transition, so the stored session
                    // reflects it before scene 24 is set up.
                    _gameManager.gameSessionSave();

                    // set next scene
                    setSceneForPlayerChoice(24);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;

                    // set next scene
                    setSceneForPlayerChoice(25);
                }
            }
        });
    }
}
