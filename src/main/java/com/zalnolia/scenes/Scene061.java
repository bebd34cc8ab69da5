/*
 * Presents a two-choice scene with the game theme. It marks scene 61 visited, saves progress then
 * session, attaches handlers, and fades all top-level actors in over 1.5 seconds, slower than the
 * one-second fades in the other scenes here. The first choice goes to scene 87 unchanged. The
 * second records cowardly karma and then requests scene 32.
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
import com.zalnolia.game.GameSession;

public class Scene061 extends GameScene {

    public Scene061(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-061");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene061"));

        _gameManager.getGameProgress().setSceneVisited(61);
        // Progress is saved before the session here, and both saves come before any input is
        // possible.
        _gameManager.gameProgressSave();
        _gameManager.gameSessionSave();

        setInputListeners();

        // The first argument, 2, equals the number of choice buttons that get listeners.
        setActionButtonsVisibility(2, false, false);

        for (Actor actor : getActors()) {
            actor.getColor().a = 0f;
            // Actors start fully transparent and reach full opacity after 1.5 seconds.
            actor.addAction(Actions.fadeIn(1.5f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setInputListeners() {
        Group root = getRoot();

        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The lock is set before the scene request, so a double tap cannot start two
                // transitions.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(87);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Karma is set first, so it is already in the session when scene 32 is
                    // requested.
                    _gameSession.setKarma(GameSession.KarmaTypes.COWARD);
                    setSceneForPlayerChoice(32);
                }
            }
        });
    }
}
