/*
 * Builds scene 15, a fight scene whose text and first two choices depend on whether the session
 * holds the skeleton_sword item. initSceneSpecific assembles the text, records and saves the
 * visit, wires the choice buttons, then fades the top-level actors in. initSceneMusic switches to
 * the fight theme. With the sword, the choices lead to scene 26 (spending the sword) or scene 27
 * (HERO karma). Without it, they lead to death at scene 28 or on to scene 29.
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

public class Scene015 extends GameScene {
    public Scene015(Viewport viewport, Batch batch) {
        super(viewport, batch);
        this.setSceneName("Scene-015");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // The base text gets one of two suffixes appended with no separator. The same item flag is
        // read again in setChoiceInputListeners, so the text and the buttons match for the state
        // at entry.
        String tmpSceneText = _l18nBundle.get("scene015");

        if(_gameSession.getItem("skeleton_sword")) {
            tmpSceneText += _l18nBundle.get("scene015ch02");
        }else {
            tmpSceneText += _l18nBundle.get("scene015ch01");
        }

        setSceneText(tmpSceneText);

        // The visit is recorded and both session and progress are saved before any choice is made,
        // so this save holds the state on entering the scene.
        _gameManager.getGameProgress().setSceneVisited(15);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2,false, true);
        // getActors yields the stage root's direct children. Each one starts fully transparent and
        // fades to opaque over one second, including the buttons made visible just above.
        for ( Actor actor: getActors() ) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1f));
        }

    }

    @Override
    public void initSceneMusic(){
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners() {
        Group root = this.getRoot();
        ImageButton imageBtnChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageBtnChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageBtnChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageBtnChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageBtnChoose05 = root.findActor("imgBtnChoose05");

        if(_gameSession.getItem("skeleton_sword")) {
            imageBtnChoose01.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // interfaceLocker is shared by every handler in the scene. Setting it before
                    // the transition makes any later click, on this button or another, do nothing.
                    if (!interfaceLocker) {

                        interfaceLocker = true;

                        // The sword is spent: the item is cleared before switching, so scene 26
                        // starts with a session without it.
                        _gameSession.setItem("skeleton_sword", false);
                        setSceneForPlayerChoice(26);

                    }
                }
            });

            imageBtnChoose02.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {

                        interfaceLocker = true;

                        _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                        setSceneForPlayerChoice(27);

                    }
                }
            });

        } else {
            imageBtnChoose01.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {

                        interfaceLocker = true;

                        // Death is marked and the session saved before leaving, so the saved
                        // session already shows the player dead when scene 28 loads.
                        _gameSession.setPlayerDie();
                        _gameManager.gameSessionSave();
                        setSceneForPlayerChoice(28);
                    }
                }
            });

            imageBtnChoose02.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {

                        interfaceLocker = true;

                        setSceneForPlayerChoice(29);
                    }
                }
            });
        }
    }
}
