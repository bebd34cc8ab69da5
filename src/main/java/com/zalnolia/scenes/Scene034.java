/*
 * Sets up scene 34, a three-way choice with no effect on session state. It shows the localized
 * text, marks scene 34 visited, saves session and progress, wires three buttons and fades all
 * top-level actors in over one second. The buttons lead to scenes 58, 59 and 60 in order. Each
 * handler checks and sets the inherited interfaceLocker flag before calling
 * setSceneForPlayerChoice, so overlapping clicks across the three buttons produce only one
 * transition while the flag is set.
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

public class Scene034 extends GameScene {
    public Scene034 (Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-034");
        initTextures();
    }

    @Override
    public void initSceneSpecific () {
        setSceneText(_l18nBundle.get("scene034"));
        _gameManager.getGameProgress().setSceneVisited(34);

        //Saving the game session
        _gameManager.gameSessionSave();
        //Saving the game progress
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        // The count 3 equals the three buttons given listeners in setChoiceInputListeners.
        setActionButtonsVisibility(3, false, true);

        //Make all Actors invisible. They will be shown with fade action
        for (Actor actor : getActors()) {
            // Alpha is reset to 0 so that the one-second fadeIn has something to animate.
            // Otherwise the actors would show at once.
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
        // A name not found in the tree yields null, and addListener then throws. A non-ImageButton
        // actor under the name fails the cast.
        ImageButton btnCharacterOne = root.findActor("imgBtnChoose01");
        ImageButton btnCharacterTwo = root.findActor("imgBtnChoose02");
        ImageButton btnCharacterThree = root.findActor("imgBtnChoose03");
        ImageButton btnCharacterFour = root.findActor("imgBtnChoose04");
        ImageButton btnCharacterFive = root.findActor("imgBtnChoose05");

        btnCharacterOne.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    // The flag is raised before navigation, so repeated or simultaneous clicks on
                    // the three buttons cannot queue further transitions.
                    interfaceLocker = true;
                    setSceneForPlayerChoice(58);
                }
            }
        });

        btnCharacterTwo.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(59);
                }
            }
        });

        btnCharacterThree.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(60);
                }
            }
        });
    }
}
