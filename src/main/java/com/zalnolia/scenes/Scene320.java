/*
 * Final killer-ending scene: shows the localized text, marks scene 320 in progress, saves both
 * session and progress, and awards SUPER_HERO when the run ended with no life lost.
 * initSceneSpecific attaches the click listener, fades every actor in over 1.5 seconds, and after
 * 2 seconds slides TopRightButton down by its own height over one second. A click fades the whole
 * stage for one second, then opens EndingKiller and disposes this stage.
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

/**
 * Killer ending: the continue button slides into view after a delay, and clicking it fades out and
 * opens the EndingKiller stage.
 */
public class Scene320 extends GameScene {

    public Scene320(final Viewport viewport, final Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-320");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene320"));
        setTopRightLabelText(_l18nBundle.get("inGameMenuWarningLabelContinue"));

        _gameManager.getGameProgress().setSceneVisited(320);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // Lives start at 3 in GameSession and only setPlayerDie lowers them, so 3 here means no
        // death in this run; the achievement is sent to both Steam and Google Play.
        if (_gameSession.getPlayerLives() == 3) {
            _steamAchivments.setAchivment("SUPER_HERO");
            _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementSuperHero"));
        }

        setInputListeners();

        setActionButtonsVisibility(0, false, true);

        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1.5f));
        }

        this.addAction(Actions.sequence(
                Actions.delay(2),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // findActor returns null when no actor has that name, so this step and the
                        // listener both rely on GameScene having built a button called
                        // TopRightButton.
                        ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");
                        imageTextBtnTopRight.addAction(Actions.sequence(
                                Actions.moveBy(0, imageTextBtnTopRight.getHeight() * -1, 1)
                        ));
                    }
                })
        ));

    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.ENDING_KILLER);
    }

    private void setInputListeners() {
        ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");

        imageTextBtnTopRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // interfaceLocker makes any click during the fade do nothing, so EndingKiller is
                // opened only once.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    Scene320.this.addAction(Actions.sequence(
                            Actions.fadeOut(1),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    _gameManager.setActiveGameStage("EndingKiller", getViewport(), getBatch());
                                    dispose();
                                }
                            })
                    ));
                }
            }
        });

    }
}
