/*
 * Sets up a two-choice fight scene. initSceneSpecific shows the "scene066" text, marks scene 66
 * visited, saves progress then session, wires the first two choice buttons and fades every actor
 * in over 1.5 seconds. initSceneMusic switches to the fight theme. Both handlers lead on with the
 * same value, 95, and differ only in the achievement unlocked, the karma stored and whether the
 * "cerebrus" decision is recorded.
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

public class Scene066 extends GameScene {

    public Scene066(Viewport gameViewport, Batch batch) {
        super(gameViewport, batch);

        setSceneName("Scene-066");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene066"));

        // The visit is recorded before the saves, so the saved progress includes scene 66.
        _gameManager.getGameProgress().setSceneVisited(66);
        _gameManager.gameProgressSave();
        _gameManager.gameSessionSave();

        setInputListeners();
        // The last argument is false here, while the neighbouring choice scenes pass true.
        setActionButtonsVisibility(2, false, false);


        // Alpha is zeroed before fadeIn because fadeIn animates from the actor's current alpha up
        // to 1.
        for (Actor actor : getActors()) {
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1.5f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setInputListeners() {
        Group root = getRoot();

        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The achievement is unlocked on Steam and on Google Play, with the Play
                    // identifier resolved by getAchievementStr from "achievementCerebrus". KILLER
                    // karma is then stored before moving on with 95.
                    _steamAchivments.setAchivment("CEREBRUS");
                    _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementCerebrus"));
                    _gameSession.setKarma(GameSession.KarmaTypes.KILLER);
                    setSceneForPlayerChoice(95);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Besides its own achievement and HERO karma, this path stores the "cerebrus"
                    // decision in the session. That decision is what separates it from the other
                    // choice, since both continue with 95.
                    _steamAchivments.setAchivment("NICE_DOG");
                    _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementNiceDog"));
                    _gameSession.setDecision("cerebrus");
                    _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                    setSceneForPlayerChoice(95);
                }
            }
        });
    }
}
