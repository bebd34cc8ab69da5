/*
 * Sets up scene 30 of the branching story. It shows the localized text, marks scene 30 as visited,
 * saves both the session and the overall progress, then wires the choice buttons and fades every
 * top-level actor in. Three buttons lead on: the first goes to scene 50, the second to 51 after
 * marking the player dead, and the third to 52. All three handlers share the inherited
 * interfaceLocker flag, so only the first accepted click moves the story on while the flag stays
 * set.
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

public class Scene030 extends GameScene {
    public Scene030 (Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-030");
        initTextures();
    }

    @Override
    public void initSceneSpecific () {
        setSceneText(_l18nBundle.get("scene030"));
        _gameManager.getGameProgress().setSceneVisited(30);

        //Saving the game session
        _gameManager.gameSessionSave();
        //Saving the game progress
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        // The first argument, 3, equals the number of choice buttons that get listeners in
        // setChoiceInputListeners.
        setActionButtonsVisibility(3, false, true);

        //Make all Actors invisible. They will be shown with fade action
        for (Actor actor : getActors()) {
            // Alpha is zeroed before the action is added because fadeIn animates from the current
            // alpha up to 1. Without this the actors would already be opaque and no fade would
            // show. With a duration of 1f, each actor is fully opaque one second later.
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
        // findActor returns null for a name that is not in the tree, and then addListener below
        // throws. An actor of another type under that name fails the cast to ImageButton.
        ImageButton btnCharacterOne = root.findActor("imgBtnChoose01");
        ImageButton btnCharacterTwo = root.findActor("imgBtnChoose02");
        ImageButton btnCharacterThree = root.findActor("imgBtnChoose03");
        ImageButton btnCharacterFour = root.findActor("imgBtnChoose04");
        ImageButton btnCharacterFive = root.findActor("imgBtnChoose05");

        btnCharacterOne.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    // The flag is set before navigating, so a second quick click on this or any
                    // other choice button does nothing while it stays set.
                    interfaceLocker = true;
                    setSceneForPlayerChoice(50);
                }
            }
        });

        btnCharacterTwo.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The death is recorded and the session saved again before the transition to
                    // 51 begins, because the save earlier in setup ran before this choice existed.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(51);
                }
            }
        });

        btnCharacterThree.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(52);
                }
            }
        });
    }
}
