/*
 * Presents a two-way choice. It records the visit, saves session and progress, starts the fight
 * music, wires the first two choice buttons and fades all actors in over 1.5 seconds. The first
 * choice goes straight to scene 41; the second records the player's death and saves the session
 * before going to 42.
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

public class Scene023 extends GameScene {


    //constructor
    public Scene023(Viewport viewport, Batch batch) {
        super(viewport, batch);
        this.setSceneName("Scene-023");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene023"));
        _gameManager.getGameProgress().setSceneVisited(23);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        // Requests the same FIGHT_THEME track that initSceneMusic also asks for.
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
        setInputListeners();
        // Two visible choices, matching the two listeners wired in setInputListeners.
        setActionButtonsVisibility(2, false, false);
        for (Actor actor: getActors()) {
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
        // Each name must exist in the root group, since findActor yields null for an unknown name
        // and addListener would then throw.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(41);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The lock is set before any other work, so a double tap cannot mark the death or
                // request scene 42 twice.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(42);
                }
            }
        });
    }
}
