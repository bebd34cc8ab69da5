/*
 * Sets up scene 31 with the same steps as the other choice scenes: localized text, visit mark,
 * session and progress saves, button wiring and a fade-in. It also requests the fight theme. There
 * are two outcomes. The first button goes to scene 53. The second marks the player dead and saves
 * the session again before going to scene 54. Both handlers check and set the shared
 * interfaceLocker flag, so one click wins.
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

public class Scene031 extends GameScene {
    public Scene031 (Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-031");
        initTextures();
    }

    @Override
    public void initSceneSpecific () {
        setSceneText(_l18nBundle.get("scene031"));
        _gameManager.getGameProgress().setSceneVisited(31);

        //Saving the game session
        _gameManager.gameSessionSave();
        //Saving the game progress
        _gameManager.gameProgressSave();

        // This requests the fight theme during setup, the same track that initSceneMusic selects.
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
        setInputListeners();
        // The count 2 matches the two buttons given listeners in setInputListeners.
        setActionButtonsVisibility(2, false, false);

        //Make all Actors invisible. They will be shown with fade action
        for (Actor actor : getActors()) {
            // Each actor starts fully transparent so that fadeIn has a range to animate. Here it
            // takes 1.5 seconds rather than the 1 second used by some other scenes.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1.5f));
        }
    }

    @Override
    public void initSceneMusic () {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    //Input event listeners
    private void setInputListeners () {
        Group root = getRoot();
        // A name missing from the tree makes findActor return null, and the addListener call below
        // then fails.
        ImageButton btnCharacterOne = root.findActor("imgBtnChoose01");
        ImageButton btnCharacterTwo = root.findActor("imgBtnChoose02");
        ImageButton btnCharacterThree = root.findActor("imgBtnChoose03");
        ImageButton btnCharacterFour = root.findActor("imgBtnChoose04");
        ImageButton btnCharacterFive = root.findActor("imgBtnChoose05");

        btnCharacterOne.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(53);
                }
            }
        });

        btnCharacterTwo.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The death is stored and saved before leaving, so the persisted session
                    // matches the choice even though the session was already saved during setup.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(54);
                }
            }
        });
    }
}
