/*
 * Presents a two-way game-theme choice: it marks scene 210 visited, saves session and progress,
 * attaches listeners, and fades every actor in from transparent over one second. The first choice
 * moves on to scene 211; the second sets COWARD karma first and then moves to scene 157. The
 * shared interfaceLocker lets only the first accepted click act.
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

public class Scene210 extends GameScene {

    public Scene210(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-210");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene210"));
        _gameManager.getGameProgress().setSceneVisited(210);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // Listeners are attached before visibility is set, so the looked-up buttons must already
        // exist in the layout; findActor returns null for a missing name.
        setChoiceInputListeners();

        setActionButtonsVisibility(2, false, true);

        for (Actor actor : this.getActors()) {
            // Zero alpha first, so the one-second fadeIn starts from invisible.
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
        Group root = getRoot();

        final ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        final ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        final ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        final ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        final ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoice(211);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // Karma goes into the session before the switch, so the session already holds
                    // COWARD when the move to scene 157 begins.
                    _gameSession.setKarma(GameSession.KarmaTypes.COWARD);
                    setSceneForPlayerChoice(157);
                }
            }
        });
    }
}
