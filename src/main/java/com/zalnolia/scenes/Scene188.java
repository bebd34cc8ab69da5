/*
 * Presents a two-way choice after the player reaches this point in the story. Setup marks scene
 * 188 as visited and saves session and progress. It unlocks the LAUNCH_ON_TIME achievement on both
 * achievement services, wires the choice listeners, shows two buttons and fades every actor in.
 * The first choice leads to scene 161 and the second to scene 196, and neither changes the
 * session.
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

public class Scene188 extends GameScene {

    public Scene188(Viewport _viewport, Batch _batch) {
        super(_viewport, _batch);
        setSceneName("Scene-188");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene188"));
        _gameManager.getGameProgress().setSceneVisited(188);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        // The unlock runs every time this scene is set up, not only on the first visit; the same
        // achievement goes to both services, and the Google Play ID is looked up by the key
        // achievementLaunchOnTime.
        _steamAchivments.setAchivment("LAUNCH_ON_TIME");
        _gameManager.googlePlayServices.unlockAchievement(
                _gameManager.getAchievementStr("achievementLaunchOnTime"));

        setChoiceInputListeners();

        // The count 2 matches the two buttons wired in setChoiceInputListeners.
        setActionButtonsVisibility(2, false, true);

        for (Actor actor: getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    /**
     * Set the listeners that follow each scene based on choice made by the player
     */
    private void setChoiceInputListeners() {
        // findActor returns null for a missing name, so every name used below must exist under the
        // root or addListener would throw.
        Group group = getRoot();

        ImageButton imageButtonChoose01 =
                group.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 =
                group.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 =
                group.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 =
                group.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 =
                group.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The first accepted click sets the lock, so further clicks do nothing while it
                // stays set.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(161);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(196);
                }
            }
        });
    }
}
