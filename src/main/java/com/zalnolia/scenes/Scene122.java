/*
 * Plays a one-exit scene. On entry it shows localized text, sets the top-right label to a
 * localized continue prompt, marks scene 122 visited, saves session and progress, and unlocks the
 * spider achievement on both Steam and Google Play. Actors fade in over 1.5 seconds. After a
 * two-second delay the top-right button slides down by its height over one second. Its click leads
 * to scene 153 under the usual interfaceLocker guard. The fight theme plays via initSceneMusic.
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

public class Scene122 extends GameScene {
    public Scene122(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-122");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene122"));
        setTopRightLabelText(_l18nBundle.get("inGameMenuWarningLabelContinue"));
        _gameManager.getGameProgress().setSceneVisited(122);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        _steamAchivments.setAchivment("SPIDER");
        // The Google Play achievement id is looked up through getAchievementStr from a key, while
        // Steam takes its name directly.
        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementSpider"));

        // The listener is attached right away, so the button already works during the delay before
        // it slides down.
        setInputListeners();
        setActionButtonsVisibility(0, false, true);
        /* Blending in for all actors in a scene */
        for(Actor a : getActors()){
            a.getColor().a = 0;
            // With a 1.5 second fade and a 2 second delay below, the slide starts about half a
            // second after the fade ends.
            a.addAction(Actions.fadeIn(1.5f));
        }
        /* Slide the top-right button into view after a delay */
        addAction(Actions.sequence(
                Actions.delay(2f),
                Actions.run(new Runnable() {
            @Override
            public void run() {
                ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");
                // moveBy shifts relative to the current position, so the button ends one height
                // lower, for example from y 600 to y 520 for height 80, over one second.
                imageTextBtnTopRight.addAction(Actions.sequence(Actions.moveBy(0, imageTextBtnTopRight.getHeight()*-1, 1f )));
            }
        })));
    }

    @Override
    public void initSceneMusic() {
        /* Set scene music*/
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setInputListeners(){
         ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");

        imageTextBtnTopRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    // Locked before switching so extra taps during the transition are ignored.
                    interfaceLocker = true;
                    setSceneForPlayerChoice(153);
                }
            }
        });
    }
}
