/*
 * Presents scene 222, a page with a single top-right continue button that leads to scene 175.
 * Setup picks the text, labels the button, saves the session and progress, unlocks the same
 * achievement through both the Steam and Google Play wrappers, and attaches the click handler.
 * Actors fade in over 1.5 seconds, and a later stage action slides the button into place.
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

public class Scene222 extends GameScene {

    public Scene222(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-222");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // A session that has already visited scene 191 gets the extra chunk scene222ch01 appended
        // to the base text. Otherwise only the base text is shown.
        if (_gameSession.getIsSceneVisited(191)) {
            setSceneText(_l18nBundle.get("scene222") + _l18nBundle.get("scene222ch01"));
        } else {
            setSceneText(_l18nBundle.get("scene222"));
        }

        setTopRightLabelText(_l18nBundle.get("inGameMenuWarningLabelContinue"));

        _gameManager.getGameProgress().setSceneVisited(222);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        _steamAchivments.setAchivment("RAT");
        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementRat"));

        setInputListeners();
        setActionButtonsVisibility(0, false, true);

        for (Actor actor : getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1.5f));
        }

        // After a 2 second delay, which is past the end of the 1.5 second fade, the button slides
        // down by its own height over 1 second. The death pages instead move it in a single jump.
        this.addAction(Actions.sequence(Actions.delay(2f), Actions.run(new Runnable() {
            @Override
            public void run() {
                ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");
                imageTextBtnTopRight.addAction(Actions.sequence(Actions.moveBy(0, -1f * imageTextBtnTopRight.getHeight(), 1f)));
            }
        })));
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    /**
     * Initialize scene button input listeners and her logic.
     */
    private void setInputListeners() {
        ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");

        imageTextBtnTopRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The lock lets only the first click through, so scene 175 is requested once.
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoice(175);
                }
            }
        });
    }

}
