/*
 * Presents scene 17, a two-way choice that sets the session karma. Choice 1 marks the player HERO
 * and goes to scene 31; choice 2 marks COWARD and goes to scene 32. initSceneSpecific sets the
 * text, records and saves the visit, wires the buttons, and fades the top-level actors in over 1.5
 * seconds. initSceneMusic plays the game theme.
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

public class Scene017 extends GameScene {
    public Scene017(Viewport viewport, Batch batch) {
        super(viewport, batch);
        this.setSceneName("Scene-017");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene017"));

        // Progress and session are saved on entry, before any choice. Karma set by a click below
        // is therefore not part of this save.
        _gameManager.getGameProgress().setSceneVisited(17);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setInputListeners();
        setActionButtonsVisibility(2, false, false);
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
                // The shared interfaceLocker is checked and set before the karma changes, so a
                // double click cannot set karma twice or start two transitions.
                if ( !interfaceLocker ) {
                    interfaceLocker = true;
                    // Karma is set before setSceneForPlayerChoice runs, so the session already
                    // carries it when the switch begins.
                    _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                    setSceneForPlayerChoice(31);
                }
            }
        });

        imageBtnChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if ( !interfaceLocker ) {
                    interfaceLocker = true;
                    _gameSession.setKarma(GameSession.KarmaTypes.COWARD);
                    setSceneForPlayerChoice(32);
                }
            }
        });
    }
}
