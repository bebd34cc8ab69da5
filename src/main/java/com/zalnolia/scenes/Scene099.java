/*
 * Shows scene 99's localized text with two choice buttons and fades every top-level actor in on
 * entry. initSceneSpecific marks scene 99 visited, saves session and progress, then wires the
 * choices. The first choice passes 123 to setSceneForPlayerChoice. The second marks the player
 * dead and saves the session before passing 130. Both share the inherited interfaceLocker flag, so
 * only the first click taken is acted on.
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

public class Scene099 extends GameScene {

    public Scene099(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-099");
        initTextures();
    }

    public void initSceneSpecific() {
        this.setSceneText(_l18nBundle.get("scene099"));
        // Both saves run after the visited flag is set, so the stored progress already includes
        // scene 99.
        _gameManager.getGameProgress().setSceneVisited(99);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        setChoiceInputListeners();

        // The first argument, 2, equals the number of choice listeners wired below.
        setActionButtonsVisibility(2, false, true);
        for (Actor actor : getActors()) {
            // Alpha is forced to 0 first because fadeIn animates from the current alpha up to full
            // opacity over one second; without this the actors would already be opaque and no fade
            // would show.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
        ImageButton imageButtonChoose01;
        ImageButton imageButtonChoose02;
        ImageButton imageButtonChoose03;
        ImageButton imageButtonChoose04;
        ImageButton imageButtonChoose05;

        Group root = getRoot();
        // findActor returns null when no actor has the given name, and addListener below would
        // then throw, so the layout must contain imgBtnChoose01 and imgBtnChoose02.
        imageButtonChoose01 = root.findActor("imgBtnChoose01");
        imageButtonChoose02 = root.findActor("imgBtnChoose02");
        imageButtonChoose03 = root.findActor("imgBtnChoose03");
        imageButtonChoose04 = root.findActor("imgBtnChoose04");
        imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    // Locking before the scene change means a second click, on either button, does
                    // nothing.
                    interfaceLocker = true;
                    setSceneForPlayerChoice(123);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Death is recorded and saved before the scene change, so the stored session
                    // already holds it when the next scene loads.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(130);
                }
            }
        });

    }

}
