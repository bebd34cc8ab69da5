/*
 * Builds the scene text from a base string plus one of two localized endings, chosen by whether
 * the session holds the "ring" item. It marks scene 55 visited, saves both progress and session,
 * and attaches handlers to the first two choice buttons. Every top-level actor then fades in over
 * 1.5 seconds under the game theme. The second button reads the same ring flag again at click
 * time, so its route follows the same condition as the text.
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

public class Scene055 extends GameScene {

    public Scene055(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-055");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        StringBuilder sb = new StringBuilder();
        sb.append(_l18nBundle.get("scene055"));

        // Exactly one ending is appended. The text is always the base line followed by either the
        // with-ring or the without-ring line.
        if (_gameSession.getItem("ring")) {
            sb.append(_l18nBundle.get("scene055ch01"));
        } else {
            sb.append(_l18nBundle.get("scene055ch02"));
        }

        setSceneText(sb.toString());

        _gameManager.getGameProgress().setSceneVisited(55);
        // Marking the visit before both saves keeps the stored progress in step with this scene.
        _gameManager.gameProgressSave();
        _gameManager.gameSessionSave();

        setInputListeners();

        // The first argument, 2, matches the two choice buttons that receive listeners below.
        setActionButtonsVisibility(2, false, false);

        for (Actor actor : getActors()) {
            actor.getColor().a = 0f;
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
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Goes straight to scene 81 with no session changes.
                    setSceneForPlayerChoice(81);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The ring flag is read when the click happens, not cached from set-up.
                    if (_gameSession.getItem("ring")) {
                        // Hero karma is stored before the call to scene 83, so the session already
                        // holds it when that call runs.
                        _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                        setSceneForPlayerChoice(83);
                    } else {
                        // Without the ring, the decision is recorded first and then scene 4 is
                        // requested.
                        _gameSession.setDecision("talk_with_stinky");
                        setSceneForPlayerChoice(4);
                    }
                }
            }
        });
    }
}
