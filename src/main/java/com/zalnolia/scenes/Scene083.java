/*
 * Scene 83 builds its text from one or two bundle entries depending on the talk_with_stinky
 * decision, marks itself visited, saves progress and session, and unlocks an achievement each time
 * it is set up. Its only control is the top-right button, which slides down by its own height once
 * two seconds have passed. Clicking it, when interfaceLocker allows, removes the ring from the
 * session and goes to scene 38.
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

public class Scene083 extends GameScene {

    public Scene083(Viewport viewport, Batch batch) {
        super(viewport, batch);

        this.setSceneName("Scene-083");
        this.initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // set scene text
        final StringBuilder sb = new StringBuilder();
        // When the decision is set, the ring is removed and the scene083ch1 text comes first;
        // scene083ch2 is always appended, so the text is either ch1 followed by ch2 or ch2 alone.
        if (this._gameSession.getDecision("talk_with_stinky")) {
            this._gameSession.setItem("ring", false);
            sb.append(this._l18nBundle.get("scene083ch1"));
        }
        sb.append(this._l18nBundle.get("scene083ch2"));

        this.setSceneText(sb.toString());

        // set top right label text
        this.setTopRightLabelText(this._l18nBundle.get("inGameMenuWarningLabelContinue"));

        // set current scene visited
        this._gameManager.getGameProgress().setSceneVisited(83);
        this._gameManager.gameProgressSave();
        // Saved after the ring removal above, so on the talk_with_stinky path the saved session
        // already lacks the ring.
        this._gameManager.gameSessionSave();

        // unlock achievement
        this._steamAchivments.setAchivment("STINKY_FRIEND");
        this._gameManager.googlePlayServices.unlockAchievement(this._gameManager.getAchievementStr("achievementStinkyFriend"));

        // event listeners for buttons
        this.setInputListeners();

        // set choice buttons check buttons state
        this.setActionButtonsVisibility(0, false, true);

        // set fade in action for scene actors
        for (final Actor actor : this.getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1.5f));
        }

        // move top right button down after a delay
        this.addAction(Actions.sequence(Actions.delay(2.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                ImageTextButton imageTextBtnTopRight = (ImageTextButton)Scene083.this.getRoot().findActor("TopRightButton");
                imageTextBtnTopRight.addAction(Actions.sequence(Actions.moveBy(0f, imageTextBtnTopRight.getHeight() * -1, 1)));
            }
        })));
    }

    @Override
    public void initSceneMusic() {
        // set game theme
        this._gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setInputListeners() {
        // get button by root
        final ImageTextButton imageTextBtnTopRight = (ImageTextButton) this.getRoot().findActor("TopRightButton");

        // button continue
        imageTextBtnTopRight.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                // check action ability
                if (Scene083.this.interfaceLocker) {
                    return;
                }

                Scene083.this.interfaceLocker = true;

                // remove item
                Scene083.this._gameSession.setItem("ring", false);

                // go to scene
                Scene083.this.setSceneForPlayerChoice(38);
            }
        });
    }
}
