/*
 * Sets up scene 18, a three-way choice. Choices 1 and 2 move on to scenes 33 and 34 without
 * touching the session. Choice 3 marks the player dead, saves the session and goes to scene 35.
 * initSceneSpecific sets the text, records and saves the visit, wires the listeners, and fades the
 * top-level actors in over one second. initSceneMusic plays the game theme.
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

public class Scene018 extends GameScene {
    public Scene018(Viewport viewport, Batch batch) {
        super(viewport, batch);
        this.setSceneName("Scene-018");
        initTextures();
    }


    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene018"));

        _gameManager.getGameProgress().setSceneVisited(18);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        // The count of 3 equals the number of choice buttons given listeners below.
        setActionButtonsVisibility(3, false, true);
        for ( Actor actor: getActors() ) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic(){
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
        Group root = this.getRoot();
        ImageButton imageBtnChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageBtnChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageBtnChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageBtnChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageBtnChoose05 = root.findActor("imgBtnChoose05");

        imageBtnChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Every handler guards on the shared interfaceLocker and sets it first, so only
                // the first click in this scene starts a transition.
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoice(33);
                }
            }
        });

        imageBtnChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoice(34);
                }
            }
        });

        imageBtnChoose03.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {

                    interfaceLocker = true;

                    // Death is stored and saved at once, since the session save on entry came
                    // before it. The saved session therefore reflects the death before the switch
                    // to scene 35.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(35);
                }
            }
        });
    }
}
