/*
 * Presents a two-choice scene with the game theme after marking scene 60 visited and saving
 * session and progress. The first choice moves on to scene 11 without touching the session. The
 * second marks the player dead and saves the session before requesting scene 86. Every top-level
 * actor fades in over one second.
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

public class Scene060 extends GameScene {

    public Scene060(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-060");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene060"));

        _gameManager.getGameProgress().setSceneVisited(60);
        // Both saves happen before the listeners are attached, so the stored state reflects the
        // visit even if no choice is made.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();

        // The first argument, 2, matches the two buttons wired below.
        setActionButtonsVisibility(2, false, true);

        for (Actor actor : getActors()) {
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {

        Group root = getRoot();

        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The shared lock makes the first accepted click final. Further taps do nothing
                // while it is set.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Leaves the session untouched and requests scene 11.
                    setSceneForPlayerChoice(11);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The death is saved immediately so it is stored before scene 86 is requested.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(86);
                }
            }
        });
    }
}
