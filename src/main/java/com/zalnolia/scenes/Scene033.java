/*
 * Sets up scene 33. It shows the text, records the visit, saves the session and progress, wires
 * two choice buttons and fades every top-level actor in over one second. Here the first button is
 * the fatal one: it marks the player dead, saves the session and goes to scene 57. The second
 * button continues to scene 34 with no session change. The shared interfaceLocker flag keeps a
 * second click from starting another transition while it is set.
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

public class Scene033 extends GameScene {
    public Scene033 (Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-033");
        initTextures();
    }

    @Override
    public void initSceneSpecific () {
        setSceneText(_l18nBundle.get("scene033"));
        _gameManager.getGameProgress().setSceneVisited(33);

        //Saving the game session
        _gameManager.gameSessionSave();
        //Saving the game progress
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        // The first argument, 2, matches the two choice buttons wired in setChoiceInputListeners.
        setActionButtonsVisibility(2, false, true);

        //Make all Actors invisible. They will be shown with fade action
        for (Actor actor : getActors()) {
            // Zero alpha first, then fadeIn, so each actor visibly fades from invisible to opaque
            // over 1 second.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic () {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    //Input event listeners for player choices
    private void setChoiceInputListeners () {
        Group root = getRoot();
        // findActor searches by name and returns null if the name is absent, which would make
        // addListener below throw.
        ImageButton btnCharacterOne = root.findActor("imgBtnChoose01");
        ImageButton btnCharacterTwo = root.findActor("imgBtnChoose02");
        ImageButton btnCharacterThree = root.findActor("imgBtnChoose03");
        ImageButton btnCharacterFour = root.findActor("imgBtnChoose04");
        ImageButton btnCharacterFive = root.findActor("imgBtnChoose05");

        btnCharacterOne.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Unlike the other choice scenes, the death outcome is on the first button
                    // here. It is saved before the move to 57.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(57);
                }
            }
        });

        btnCharacterTwo.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // This branch changes nothing in the session and simply continues to scene 34.
                    setSceneForPlayerChoice(34);
                }
            }
        });
    }
}
