/*
 * Sets up scene 32. It loads the localized text, records the visit, saves session and progress,
 * attaches two choice handlers and fades all top-level actors in over 1.5 seconds. The first
 * button goes on to scene 55. The second marks the player dead, saves the session a second time
 * and goes to scene 56. The inherited interfaceLocker flag is checked and set in both handlers, so
 * a single click triggers at most one transition while it stays set.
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

public class Scene032 extends GameScene {
    public Scene032 (Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-032");
        initTextures();
    }

    @Override
    public void initSceneSpecific () {
        setSceneText(_l18nBundle.get("scene032"));
        _gameManager.getGameProgress().setSceneVisited(32);

        //Saving the game session
        _gameManager.gameSessionSave();
        //Saving the game progress
        _gameManager.gameProgressSave();

        setInputListeners();
        // The count 2 equals the number of buttons that receive listeners in setInputListeners.
        setActionButtonsVisibility(2, false, false);

        //Make all Actors invisible. They will be shown with fade action
        for (Actor actor : getActors()) {
            // Alpha must be 0 before fadeIn is added, since the action interpolates from the
            // current alpha to 1.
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
        // Each lookup depends on the scene's actor tree containing this exact name. A null result
        // makes addListener below throw.
        ImageButton btnCharacterOne = root.findActor("imgBtnChoose01");
        ImageButton btnCharacterTwo = root.findActor("imgBtnChoose02");
        ImageButton btnCharacterThree = root.findActor("imgBtnChoose03");
        ImageButton btnCharacterFour = root.findActor("imgBtnChoose04");
        ImageButton btnCharacterFive = root.findActor("imgBtnChoose05");

        btnCharacterOne.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(55);
                }
            }
        });

        btnCharacterTwo.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;
                    // The session is saved right after the death flag is set, before the
                    // transition to 56 starts.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(56);
                }
            }
        });
    }
}
