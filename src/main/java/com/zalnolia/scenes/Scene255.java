/*
 * Runs a fight scene whose setup, rather than any choice, unlocks an achievement on both Steam and
 * Google Play, after the visit is recorded and session and progress are saved. A single top-right
 * button labelled continue leads to scene 245. Actors fade in over one and a half seconds. Two
 * seconds after setup, the same button slides down by its own height over one second.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;

public class Scene255 extends GameScene {

    public Scene255(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-255");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene255"));
        // This label matches the single continue exit.
        setTopRightLabelText(_l18nBundle.get("inGameMenuWarningLabelContinue"));

        _gameManager.getGameProgress().setSceneVisited(255);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        //UNLOCK STEAM ACHIVMENT
        _steamAchivments.setAchivment("UFO_SHIELD");

        //UNLOCK GOOGLE PLAY ACHIVMENT
        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementAlienShield"));

        // The achievement calls above fire on every entry to this scene, before the listener even
        // exists, so no input is needed to earn it.
        setInputListeners();
        setActionButtonsVisibility(0, false, true);

        // FADE IN SCENE ACTORS
        for(Actor actor : getActors()) {
            actor.getColor().a = 0;
            // The fade of 1.5 seconds finishes inside the two-second delay below, so the slide
            // begins only once the actors are fully shown.
            actor.addAction(Actions.fadeIn(1.5f));
        }
        // ACTION BUTTONS ANIMATION
        addAction(Actions.sequence(Actions.delay(2),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Looking the button up inside the runnable reads its height and position
                        // when the delay expires.
                        ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");
                        // The move is relative. For example, a 60-high button at y 500 moves to y
                        // 440, ending about three seconds after setup.
                        imageTextBtnTopRight.addAction(Actions.sequence(
                                Actions.moveBy(0,imageTextBtnTopRight.getHeight() * -1, 1)
                        ));
                    }
                })));
    }


    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    /**
     * The button already accepts clicks while it is still fading and sliding.
     */
    private void setInputListeners() {
        ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");

        imageTextBtnTopRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Only the first accepted click moves on; the lock is never cleared here.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(245);
                }
            }
        });
    }
}
