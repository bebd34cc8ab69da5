/*
 * Sets up scene 36. It shows the text, records the visit, saves session and progress, attaches two
 * choice handlers and fades top-level actors in over 1.5 seconds. Neither choice is fatal; each
 * one sets the session's karma before continuing. The first records COWARD and goes to scene 61.
 * The second records KILLER and goes to scene 62. The inherited interfaceLocker flag keeps a
 * second click from overwriting the karma or starting another transition while it is set.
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

public class Scene036 extends GameScene {
    public Scene036 (Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-036");
        initTextures();
    }

    @Override
    public void initSceneSpecific () {
        setSceneText(_l18nBundle.get("scene036"));
        _gameManager.getGameProgress().setSceneVisited(36);

        //Saving the game session
        _gameManager.gameSessionSave();
        //Saving the game progress
        _gameManager.gameProgressSave();

        setInputListeners();
        // The count 2 matches the two buttons wired in setInputListeners.
        setActionButtonsVisibility(2, false, false);

        //Make all Actors invisible. They will be shown with fade action
        for (Actor actor : getActors()) {
            // Zero alpha comes first so the 1.5-second fadeIn animates each actor from invisible
            // to opaque.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1.5f));
        }
    }

    @Override
    public void initSceneMusic () {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    //Input event listeners
    private void setInputListeners () {
        Group root = getRoot();
        // findActor returns null when the name is absent, and addListener below would then throw.
        ImageButton btnCharacterOne = root.findActor("imgBtnChoose01");
        ImageButton btnCharacterTwo = root.findActor("imgBtnChoose02");
        ImageButton btnCharacterThree = root.findActor("imgBtnChoose03");
        ImageButton btnCharacterFour = root.findActor("imgBtnChoose04");
        ImageButton btnCharacterFive = root.findActor("imgBtnChoose05");

        btnCharacterOne.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Karma is set before the transition, so it is already in the session when the
                    // move to 61 begins. Unlike the death choices, no extra session save follows
                    // here.
                    _gameSession.setKarma(GameSession.KarmaTypes.COWARD);
                    setSceneForPlayerChoice(61);
                }
            }
        });

        btnCharacterTwo.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Setting karma again replaces the value, but the lock check above means only
                    // one of the two karma values can be written per accepted click.
                    _gameSession.setKarma(GameSession.KarmaTypes.KILLER);
                    setSceneForPlayerChoice(62);
                }
            }
        });
    }
}
