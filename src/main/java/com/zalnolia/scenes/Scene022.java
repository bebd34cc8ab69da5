/*
 * Builds a story scene whose text and number of choices depend on whether the session holds the
 * bone item. initSceneSpecific reads that item and composes the text from localized keys. It then
 * records the visit, saves session and progress, wires three choice buttons and fades every actor
 * in. Two of the choices mark the player dead and save the session before jumping to scene 40 or
 * 39; the other goes to 23.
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

public class Scene022 extends GameScene {

    /**
     * Cached copy of the session's bone flag. It stays false until initSceneSpecific reads it, and
     * both the text and the button count use that single read.
     */
    boolean isBoneInInventory = false;


    //constructor
    public Scene022(Viewport viewport, Batch batch) {
        super(viewport, batch);
        this.setSceneName("Scene-022");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        isBoneInInventory = _gameSession.getItem("bone");

        StringBuilder sb = new StringBuilder();
        sb.append(_l18nBundle.get("scene022"));
        // With the bone, the extra localized paragraph is appended after the base text, so the
        // scene reads scene022 followed by scene022ch02.
        if (isBoneInInventory) {
            sb.append(_l18nBundle.get("scene022ch02"));
        }

        setSceneText(sb.toString());
        _gameManager.getGameProgress().setSceneVisited(22);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        setInputListeners();
        // Shows 3 choices with the bone and 2 without; the third listener is attached in both
        // cases.
        if (isBoneInInventory) {
            setActionButtonsVisibility(3, false, false);
        }
        else {
            setActionButtonsVisibility(2, false, false);
        }
        for (Actor actor: getActors()) {
            // Alpha is set to 0 first so the 1.5 second fadeIn starts from invisible rather than
            // from the actor's current alpha.
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1.5f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setInputListeners() {
        Group root =  this.getRoot();
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Checking and setting interfaceLocker first means later clicks on any of these
                // buttons do nothing while the flag stays true, so only one transition starts.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(40);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(23);
                }
            }
        });

        imageButtonChoose03.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(39);
                }
            }
        });
    }
}
