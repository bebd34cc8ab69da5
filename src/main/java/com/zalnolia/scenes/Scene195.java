/*
 * Shows a scene whose only exit is the top-right button, labelled with the continue text. Init
 * marks scene 195 in progress, saves session and progress, and unlocks one achievement on both
 * Steam and Google Play. The button's handler is attached at once. Actors fade in over 1.5
 * seconds, and after a 2-second delay the top-right button slides down by its height. Clicking it
 * records the decision "save_the_hawk" and requests scene 201.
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

public class Scene195 extends GameScene {

    public Scene195(Viewport gameViewport, Batch batch) {
        super(gameViewport, batch);
        setSceneName("Scene-195");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {

        setSceneText(_l18nBundle.get("scene195"));
        setTopRightLabelText(_l18nBundle.get("inGameMenuWarningLabelContinue") );

        //<editor-fold desc="Set listeners, visibility, show actor with animation">
        _gameManager.getGameProgress().setSceneVisited(195);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        //+++++++ SteamWorks and GooglePlay Services +++++++++
        _steamAchivments.setAchivment("EAGLE");
        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementEagle"));

        setInputListeners();

        setActionButtonsVisibility(0, false, true);

        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0.f; // init visible state of actor
            // Fade time is 1.5 seconds here; the delayed slide below waits 2 seconds, so it starts
            // after the fade has ended.
            actor.addAction(Actions.fadeIn(1.5f)); // set action
        }

        // Timing: fade ends at 1.5 s, the slide starts at 2 s and ends at 3 s.
        addAction(Actions.sequence( Actions.delay(2f),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The button is looked up when the delayed action
                                            // runs, not when it is queued.
                                            ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");
                                            // The negative y offset lowers the button; with height
                                            // 80 it ends 80 units below its start after one
                                            // second.
                                            imageTextBtnTopRight.addAction(Actions.sequence(
                                                    Actions.moveBy(0, imageTextBtnTopRight.getHeight() * -1f, 1f)
                                            ));
                                        }}))); // set action

        //</editor-fold>

    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }


    private void setInputListeners() {
        ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");

        // The handler is attached during init, so the button already responds during the delay and
        // the slide.
        imageTextBtnTopRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (interfaceLocker == false) {
                    interfaceLocker = true;
                    // The decision is stored before the scene change is requested.
                    _gameSession.setDecision("save_the_hawk");
                    setSceneForPlayerChoice(201);
                }
            }
        });
    }
}
