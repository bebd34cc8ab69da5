/*
 * Plays a short scene with a single continue button that slides into place and awards an
 * achievement when clicked. initSceneSpecific sets the text and the top-right label, records the
 * visit, saves session and progress, attaches the click handler and fades actors in. Two seconds
 * later a queued action moves the top-right button down by its height. Clicking reports the
 * achievement and moves to scene 30.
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

public class Scene027 extends GameScene {

    //constructor
    public Scene027(Viewport viewport, Batch batch) {
        super(viewport, batch);
        this.setSceneName("Scene-027");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene027"));
        setTopRightLabelText(_l18nBundle.get("inGameMenuWarningLabelContinue"));
        _gameManager.getGameProgress().setSceneVisited(27);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        setInputListeners();
        setActionButtonsVisibility(0, false, true);

        for (Actor actor: this.getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1.5f));
        }

        // The Runnable runs after a 2 second delay, later than the 1.5 second fade started just
        // above, so the button begins moving only once it is fully visible.
        this.addAction(Actions.sequence(Actions.delay(2), Actions.run(new Runnable() {
            @Override
            public void run() {
                ImageTextButton imageTextBtnTopRight = (ImageTextButton) getRoot().findActor("TopRightButton");
                // moveBy with a negative y of one button height shifts it down; a button 60 units
                // high drops 60 units over 1 second.
                imageTextBtnTopRight.addAction(Actions.sequence(
                        Actions.moveBy(0, imageTextBtnTopRight.getHeight() * -1, 1)));
            }
        })));
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setInputListeners() {
        ImageTextButton imageTextBtnTopRight = (ImageTextButton) this.getRoot().findActor("TopRightButton");

        imageTextBtnTopRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The lock guards against reporting the achievement or requesting scene 30 more
                // than once.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The same achievement is reported through both _steamAchivments and
                    // googlePlayServices; the latter takes the key looked up by getAchievementStr.
                    _steamAchivments.setAchivment("SKELETONS_GUARDS");
                    _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementSkeletonGuards"));
                    setSceneForPlayerChoice(30);
                }
            }
        });
    }
}
