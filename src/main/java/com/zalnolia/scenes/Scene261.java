/*
 * Builds a choice scene for game music: setup shows the scene 261 text, marks scene 261 visited,
 * saves session and progress, wires two choice buttons and fades every top-level actor in over one
 * second. Both handlers check and then set the shared interfaceLocker flag, so only the first
 * accepted click acts. The first choice grants an achievement on Steam and Google Play, sets
 * KILLER karma and goes to scene 175. The second marks the player dead, saves the session and goes
 * to scene 276.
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

public class Scene261 extends GameScene {

    public Scene261(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-261");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // The text is set before the visited mark and the saves, which are ordered so that stored
        // progress already lists scene 261.
        setSceneText(_l18nBundle.get("scene261")); // Setting scene text for the first time.
        _gameManager.getGameProgress().setSceneVisited(261);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // Listeners are wired before the fade, so the choices respond while actors are still
        // transparent.
        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // Only the root's direct children are faded; each starts at alpha 0 and reaches 1 after
        // one second.
        for (Actor actor : getActors()) {
            actor.getColor().a = 0; // Hide everything on start.
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
        Group root = getRoot();

        final ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        final ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        final ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        final ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        final ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        // Choice option 01.
        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Lock scene interface
                if (!interfaceLocker) {
                    // The flag is set first so that a repeated or second click cannot run another
                    // branch; nothing here resets it.
                    interfaceLocker = true;

                    // The Steam id and the Google Play lookup key differ, so each must be changed
                    // on its own side.
                    _steamAchivments.setAchivment("IRON_HOLEM");
                    _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementIronHolem"));

                    // Karma is changed after the achievement calls, and the session is not saved
                    // in this handler.
                    _gameSession.setKarma(GameSession.KarmaTypes.KILLER);
                    // Going to the next scene.
                    setSceneForPlayerChoice(175);
                }
            }
        });

        // Choice option 02.
        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Lock scene interface
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // The death is saved right away, since the save in initSceneSpecific ran
                    // before this click.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();

                    // Going to the next scene.
                    setSceneForPlayerChoice(276);
                }
            }
        });
    }
}
