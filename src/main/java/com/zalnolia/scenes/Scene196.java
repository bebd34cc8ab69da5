/*
 * Shows a two-choice scene from the "scene196" bundle entry. Init marks scene 196 in progress,
 * saves both stores, and unlocks one achievement on Steam and Google Play. It then wires the
 * choices and fades all actors in over one second. The first choice requests scene 220. The second
 * marks the player dead, saves the session, then requests scene 221. Both handlers share the
 * interfaceLocker guard.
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

public class Scene196 extends GameScene {

    public Scene196(Viewport gameViewport, Batch batch) {
        super(gameViewport, batch);
        setSceneName("Scene-196");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {

        setSceneText(_l18nBundle.get("scene196"));

        //<editor-fold desc="Set listeners, visibility, show actor with animation">
        _gameManager.getGameProgress().setSceneVisited(196);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        //+++++++ SteamWorks and GooglePlay Services +++++++++
        _steamAchivments.setAchivment("LIKE_IN_SCHOOL");
        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementJustLikeInSchool"));

        setChoiceInputListeners();

        // The first argument is 2, matching the two choice buttons wired below.
        setActionButtonsVisibility(2, false, true);

        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0.f; // init visible state of actor
            actor.addAction(Actions.fadeIn(1.0f)); // set action
        }
        //</editor-fold>

    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
        Group root = getRoot();
        // findActor returns null for an unknown name, so the first two names must exist for
        // addListener to succeed.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (interfaceLocker == false) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(220);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (interfaceLocker == false) {
                    interfaceLocker = true;
                    // The death flag is set and saved before the scene change. Scenes such as
                    // Scene190 read isPlayerAlive once at init to pick their top-right handler, so
                    // this order decides which handler they attach.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(221);
                }
            }
        });
    }
}
