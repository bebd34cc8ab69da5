/*
 * Scene 9 shows its text, records and saves the visit, and wires two choice buttons. Choice 1 goes
 * straight to scene 20. Choice 2 marks the player dead in the session, saves the session and goes
 * to scene 21. Both handlers check the shared interfaceLocker, so only the first click acts. All
 * actors fade in over 1.5 seconds.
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

public class Scene009 extends GameScene {

    public Scene009(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-009");
        initTextures();
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    @Override
    public void initSceneSpecific() {
        // text
        setSceneText(_l18nBundle.get("scene009"));

        // The visit is recorded and saved before the listeners are attached, so it persists even
        // if the player leaves without choosing.
        _gameManager.getGameProgress().setSceneVisited(9);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // input listeners
        setInputListeners();

        // ui elements
        // actions buttons
        setActionButtonsVisibility(2, false, false);

        // fade in all actors on scene
        for (Actor actor : getActors()) {
            // Alpha starts at zero because fadeIn animates from the current alpha; otherwise the
            // actors would appear at once.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1.5f));
        }
    }

    // input listeners
    private void setInputListeners() {
        Group root = getRoot();

        ImageButton imgBtnChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imgBtnChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imgBtnChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imgBtnChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imgBtnChoose05 = root.findActor("imgBtnChoose05");

        imgBtnChoose01.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;

                    // set next scene
                    setSceneForPlayerChoice(20);
                }
            }
        });

        imgBtnChoose02.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;

                    // update game state
                    _gameSession.setPlayerDie();
                    // The session is saved right after the death flag is set, so the stored
                    // session records the death before the transition to scene 21 starts. Swapping
                    // these two steps would store the player as alive.
                    _gameManager.gameSessionSave();

                    // set next scene
                    setSceneForPlayerChoice(21);
                }
            }
        });
    }
}
