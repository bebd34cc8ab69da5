/*
 * Fight scene 235 records its visit, saves the session and progress, and offers two choices.
 * Choice 1 records the player's death, saves the session, and moves to scene 258. Choice 2 goes
 * straight to scene 259 with no other state change. All actors then fade in from transparent over
 * one second while the fight music plays.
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

public class Scene235 extends GameScene {

    public Scene235(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-235");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {

        setSceneText(_l18nBundle.get("scene235"));
        // The visit is recorded first so the following progress save includes it.
        _gameManager.getGameProgress().setSceneVisited(235);

        // Both saves run on entry, before the player picks anything.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        // Listeners are attached before visibility is set, so both choices are already wired.
        setActionButtonsVisibility(2, false, true );



        // Alpha is set to 0 before fadeIn so every actor starts invisible and reaches full opacity
        // after one second.
        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners() {

        Group _root = this.getRoot();


        ImageButton imgBtnChoose01 = _root.findActor("imgBtnChoose01");
        ImageButton imgBtnChoose02 = _root.findActor("imgBtnChoose02");
        ImageButton imgBtnChoose03 = _root.findActor("imgBtnChoose03");
        ImageButton imgBtnChoose04 = _root.findActor("imgBtnChoose04");
        ImageButton imgBtnChoose05 = _root.findActor("imgBtnChoose05");

        imgBtnChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // interfaceLocker lets only the first click act; once set, both choice listeners
                // ignore input.
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // The death is saved immediately, so the session already shows it when scene
                    // 258 loads.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();

                    setSceneForPlayerChoice(258);
                }
            }
        });
        imgBtnChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // This choice changes no session state; it only switches to scene 259.
                    setSceneForPlayerChoice(259);
                }
            }
        });

    }
}
