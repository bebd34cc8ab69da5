/*
 * Runs scene 136. It sets the text and a continue label on the top-right button, records and saves
 * the visit, reports one achievement to both Steam and Google Play services, and binds the
 * top-right button to setSceneForPlayerChoice(109). Actors fade in over 1.5 seconds, then a
 * delayed action on the scene itself slides the button down into place.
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

public class Scene136 extends GameScene {

    public Scene136(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-136");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene136"));
        setTopRightLabelText(_l18nBundle.get("inGameMenuWarningLabelContinue"));

        _gameManager.getGameProgress().setSceneVisited(136);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // Both achievement calls run each time this scene is initialised.
        _steamAchivments.setAchivment("I_NEED_TO_TERAPIST");
        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementINeedToTerapist"));

        setInputListeners();
        setActionButtonsVisibility(0, false, true);

        for (Actor actor : getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1.5f));
        }

        // The 2 second delay outlasts the 1.5 second fade, so the button only starts to move once
        // everything is visible. Because moveBy is relative, a button 80 high drops by 80 over one
        // second from wherever it stands.
        this.addAction(Actions.sequence(Actions.delay(2f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        ImageTextButton imgTextBtnTopRight = getRoot().findActor("TopRightButton");
                        imgTextBtnTopRight.addAction(Actions.sequence(Actions.moveBy(0f, (imgTextBtnTopRight.getHeight() * -1), 1f)));
                    }
                })
        ));
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setInputListeners() {
        ImageTextButton imgTextBtnTopRight = getRoot().findActor("TopRightButton");

        imgTextBtnTopRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The lock keeps a repeated click from starting a second transition.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(109);
                }
            }
        });

    }
}
