/*
 * Presents three fight choices, two of them fatal. initSceneSpecific records the visit, saves
 * session and progress, wires the first three choice buttons, shows three choices and fades all
 * actors in over one second. Options one and two mark the player dead and save the session before
 * moving to scenes 47 and 48. Option three goes on to 49 without touching the session.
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

public class Scene029 extends GameScene {

    //constructor
    public Scene029(Viewport viewport, Batch batch) {
        super(viewport, batch);
        this.setSceneName("Scene-029");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene029"));
        _gameManager.getGameProgress().setSceneVisited(29);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        setChoiceInputListeners();
        // Three visible choices here match the three listeners attached in
        // setChoiceInputListeners.
        setActionButtonsVisibility(3, false, true);
        for (Actor actor: getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1.0f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners() {
        Group root =  this.getRoot();
        // Every name looked up must exist under the root group, because findActor returns null for
        // unknown names and the listener calls would throw.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Testing and setting interfaceLocker before the death is recorded keeps a quick
                // second tap from marking or saving twice or starting a second transition.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(47);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(48);
                }
            }
        });

        imageButtonChoose03.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The surviving path changes no session state, so nothing is saved before the
                    // switch to scene 49.
                    setSceneForPlayerChoice(49);
                }
            }
        });
    }
}
