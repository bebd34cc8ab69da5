/*
 * Shows scene 103's localized text with two choice buttons and the fight music, fading every
 * top-level actor in on entry. initSceneSpecific marks scene 103 visited, saves session and
 * progress, then wires the choices. The first choice marks the player dead and saves the session
 * before passing 131 to setSceneForPlayerChoice. The second passes 132. The inherited
 * interfaceLocker flag lets only the first accepted click act.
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

public class Scene103 extends GameScene {

    public Scene103(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-103");
        initTextures();
    }

    public void initSceneSpecific() {
        this.setSceneText(_l18nBundle.get("scene103"));
        // The visited flag is set before both saves, so the saved progress already lists scene
        // 103.
        _gameManager.getGameProgress().setSceneVisited(103);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        setChoiceInputListeners();

        // The first argument, 2, equals the number of choice listeners wired below.
        setActionButtonsVisibility(2, false, true);
        for (Actor actor : getActors()) {
            // Without zeroing alpha first, fadeIn would start from full opacity and no fade would
            // be visible; with it each actor goes from transparent to opaque in one second.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners() {
        ImageButton imageButtonChoose01;
        ImageButton imageButtonChoose02;
        ImageButton imageButtonChoose03;
        ImageButton imageButtonChoose04;
        ImageButton imageButtonChoose05;

        Group root = getRoot();
        // findActor yields null for an unknown name, and addListener below would throw, so
        // imgBtnChoose01 and imgBtnChoose02 must exist in the layout.
        imageButtonChoose01 = root.findActor("imgBtnChoose01");
        imageButtonChoose02 = root.findActor("imgBtnChoose02");
        imageButtonChoose03 = root.findActor("imgBtnChoose03");
        imageButtonChoose04 = root.findActor("imgBtnChoose04");
        imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    // The lock is set before anything else so a rapid second click cannot record
                    // death twice or start a second transition.
                    interfaceLocker = true;
                    _gameSession.setPlayerDie();
                    // Saving right after setPlayerDie means the stored session already marks the
                    // player dead when the next scene loads.
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(131);

                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    // Once one button has set the lock, this one is ignored too.
                    interfaceLocker = true;
                    setSceneForPlayerChoice(132);
                }
            }
        });

    }

}
