/*
 * Scene 7 shows its localized text, records the visit in game progress, saves both session and
 * progress, unlocks an achievement on two services and offers two choice buttons. Each choice sets
 * the player's karma on the shared game session and then moves on: HERO goes to scene 16 and
 * KILLER goes to scene 15. The base scene's interfaceLocker flag lets only the first accepted
 * click act, so later clicks are ignored while the transition runs. All actors start transparent
 * and fade in over one second.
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

public class Scene007 extends GameScene {

    public Scene007(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-007");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // text
        setSceneText(_l18nBundle.get("scene007"));

        //scene variables
        _gameManager.getGameProgress().setSceneVisited(7);
        // The visit is written into progress before both saves, so the stored progress already
        // includes scene 7.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // The same achievement is unlocked on both services each time this scene is initialized,
        // so repeat visits make these calls again.
        _steamAchivments.setAchivment("OLD_BONES");
        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementOldBones"));

        // input listeners
        setChoiceInputListeners();

        // ui elements
        // actions buttons
        setActionButtonsVisibility(2,false, true);

        // fade in all actors on scene
        for (Actor actor : getActors()) {
            // Alpha is forced to zero first because fadeIn animates from the current alpha up to
            // one; without this the actors would already be opaque and no fade would show.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    // input listeners
    private void setChoiceInputListeners() {
        Group root = getRoot();

        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imgBtnChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imgBtnChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imgBtnChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The shared lock is checked and set before any state change. A double tap, or a
                // tap on the other button, therefore cannot set karma twice or start two
                // transitions.
                if(!interfaceLocker) {
                    interfaceLocker = true;

                    // update player
                    _gameSession.setKarma(GameSession.KarmaTypes.HERO);

                    // set next scene
                    setSceneForPlayerChoice(16);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;

                    // update player
                    _gameSession.setKarma(GameSession.KarmaTypes.KILLER);

                    // set next scene
                    setSceneForPlayerChoice(15);
                }
            }
        });
    }
}
