/*
 * Runs scene 141, a two-option choice scene under the game theme. Entry sets the text, marks the
 * visit, saves the session and progress, wires the first two choice buttons and fades every
 * top-level actor in. The first choice passes 165 and the second 166 to setSceneForPlayerChoice,
 * each guarded by the shared interfaceLocker flag.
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

public class Scene141 extends GameScene {

    public Scene141(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-141");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene141"));

        // Recorded before both saves so the visit is part of the stored progress.
        _gameManager.getGameProgress().setSceneVisited(141);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // Alpha is zeroed and fadeIn(1) brings it to 1 over one second.
        for (Actor actor : getActors()) {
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
        ImageButton imgBtnChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imgBtnChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imgBtnChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imgBtnChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imgBtnChoose05 = root.findActor("imgBtnChoose05");

        imgBtnChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The flag is set before the transition, so a second click on either choice is
                // ignored.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(165);
                }
            }
        });

        imgBtnChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Same lock as the first choice: whichever button is clicked first decides the
                // number passed on.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(166);
                }
            }
        });
    }
}
