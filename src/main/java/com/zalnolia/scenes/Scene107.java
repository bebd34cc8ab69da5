/*
 * Shows scene 107's localized text with three choice buttons and fades every top-level actor in on
 * entry. initSceneSpecific marks scene 107 visited, saves session and progress, then wires the
 * choices. The first and third choices mark the player dead and save the session before passing
 * 133 and 135 to setSceneForPlayerChoice. The second passes 134 with the player unchanged. All
 * three share the inherited interfaceLocker flag, so only the first accepted click has any effect.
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

public class Scene107 extends GameScene {

    public Scene107(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-107");
        initTextures();
    }

    public void initSceneSpecific() {
        this.setSceneText(_l18nBundle.get("scene107"));
        // Marking the scene visited before both saves means the stored progress already includes
        // scene 107.
        _gameManager.getGameProgress().setSceneVisited(107);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        setChoiceInputListeners();

        // The first argument, 3, equals the number of choice listeners wired below.
        setActionButtonsVisibility(3, false, true);
        for (Actor actor : getActors()) {
            // Alpha goes to 0 first because fadeIn animates from the current alpha to full opacity
            // over one second; with alpha left at 1 no fade would appear.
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
        // findActor returns null for an unknown name and addListener would then throw, so
        // imgBtnChoose01 through imgBtnChoose03 must exist in the layout.
        imageButtonChoose01 = root.findActor("imgBtnChoose01");
        imageButtonChoose02 = root.findActor("imgBtnChoose02");
        imageButtonChoose03 = root.findActor("imgBtnChoose03");
        imageButtonChoose04 = root.findActor("imgBtnChoose04");
        imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    // The lock is set first, so a quick second click cannot record death again or
                    // start another transition.
                    interfaceLocker = true;
                    _gameSession.setPlayerDie();
                    // The session is saved right after setPlayerDie, so the death is stored before
                    // the scene changes.
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(133);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    // Once any of the three buttons has set the lock, this one does nothing.
                    interfaceLocker = true;
                    setSceneForPlayerChoice(134);
                }
            }
        });

        imageButtonChoose03.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Same death-then-save order as the first choice, leading to 135 instead of
                    // 133.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(135);
                }
            }
        });

    }

}
