/*
 * Runs scene 19, a three-way choice. Choice 1 sets COWARD karma and returns to scene 8, choice 2
 * kills the player and goes to scene 37, and choice 3 goes on to scene 36. Choices 1 and 3 also
 * mark scene 19 as visited in the session, separately from the progress record written on entry.
 * initSceneSpecific sets the text, saves, wires the buttons and fades the top-level actors in over
 * 1.5 seconds. initSceneMusic plays the game theme.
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

public class Scene019 extends GameScene {
    public Scene019(Viewport viewport, Batch batch) {
        super(viewport, batch);
        this.setSceneName("Scene-019");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene019"));

        // This visit mark goes to game progress. The session-level mark is made only by the choice
        // handlers below.
        _gameManager.getGameProgress().setSceneVisited(19);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setInputListeners();
        setActionButtonsVisibility(3, false, false);
        for ( Actor actor: getActors() ) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1.5f));
        }
    }


    @Override
    public void initSceneMusic(){
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setInputListeners() {
        Group root = this.getRoot();
        ImageButton imageBtnChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageBtnChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageBtnChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageBtnChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageBtnChoose05 = root.findActor("imgBtnChoose05");

        imageBtnChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // All three handlers share interfaceLocker, so the first click wins and later
                // clicks in this scene are ignored.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    _gameSession.setKarma(GameSession.KarmaTypes.COWARD);
                    // The session mark is set together with the karma before returning to scene 8.
                    // The death choice below does not set it.
                    _gameSession.setIsSceneVisited(19);
                    setSceneForPlayerChoice(8);
                }
            }
        });

        imageBtnChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // Death is recorded and the session saved immediately, before the switch to
                    // scene 37.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(37);
                }
            }
        });

        imageBtnChoose03.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    _gameSession.setIsSceneVisited(19);
                    setSceneForPlayerChoice(36);
                }
            }
        });
    }
}
