/*
 * Shows a fight scene that unlocks one achievement on both Steam and Google Play as soon as it is
 * set up, after recording the visit and saving. The only input is the top-right button, whose
 * label asks the player to continue and which moves to scene 245. Actors fade in over one and a
 * half seconds. Two seconds after setup, the top-right button slides down by its own height over
 * one second.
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

public class Scene254 extends GameScene {

    public Scene254(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-254");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene254"));
        // The continue label fits the single exit that this scene offers.
        setTopRightLabelText(_l18nBundle.get("inGameMenuWarningLabelContinue"));

        _gameManager.getGameProgress().setSceneVisited(254);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        //UNLOCK STEAM ACHIVMENT
        _steamAchivments.setAchivment("SNIPER_SHOOT");

        //UNLOCK GOOGLE PLAY ACHIVMENT
        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementSniperShoot"));

        // Both achievement calls above run on every setup of this scene, so simply reaching it
        // earns the achievement, with no choice needed.
        setInputListeners();
        setActionButtonsVisibility(0, false, true);

        // FADE IN SCENE ACTORS
        for(Actor actor : getActors()) {
            actor.getColor().a = 0;
            // The 1.5-second fade ends before the two-second delay below runs out. The button
            // therefore starts moving only once every actor is opaque and stops about three
            // seconds after setup.
            actor.addAction(Actions.fadeIn(1.5f));
        }
        // ACTION BUTTONS ANIMATION
        addAction(Actions.sequence(Actions.delay(2),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // The button is looked up again when the runnable fires, so its height is
                        // read at that moment rather than at setup.
                        ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");
                        // moveBy is relative to where the button is when the action starts; a
                        // 60-high button at y 500 ends at y 440.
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
     * Attaches the only exit of this scene. Clicks are accepted during the slide because nothing
     * here waits for the slide to finish.
     */
    private void setInputListeners() {
        ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");

        imageTextBtnTopRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The lock keeps a double click from starting two moves to scene 245.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(245);
                }
            }
        });
    }
}
