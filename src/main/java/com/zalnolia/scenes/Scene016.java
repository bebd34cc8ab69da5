/*
 * Shows scene 16, a linear scene with no choice buttons where the only way forward is the
 * top-right button, leading to scene 30. On entry it records and saves the visit, grants
 * achievements and wires that button. It then fades the top-level actors in and, after a
 * one-second delay, slides the top-right button down by its own height. initSceneMusic plays the
 * game theme.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;

public class Scene016 extends GameScene {
    public Scene016(Viewport viewport, Batch batch) {
        super(viewport, batch);
        this.setSceneName("Scene-016");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene016"));
        setTopRightLabelText(_l18nBundle.get("inGameMenuWarningLabelContinue"));

        _gameManager.getGameProgress().setSceneVisited(16);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // Steam achievement.
        _steamAchivments.setAchivment("DEAR_CAPITAN");

        // Unlocks the same achievement through googlePlayServices, using the id looked up from the
        // achievement key. It also marks the achievement in _gameProgress.
        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementDearCapitan"));
        _gameProgress.achDearCapitan = true;

        // Unlock the achievement if the player got help from all friends.
        if(_gameProgress.getIsGetHelpFromAllFriends()) {
            _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementYouOweThemAll"));
        }

        setChoiceInputListeners();
        // Zero choice buttons are shown; navigation is only through the top-right button wired
        // above.
        setActionButtonsVisibility(0,false, true);
        for ( Actor actor: getActors() ) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1f));
        }

        // InGame menu label animation.
        SequenceAction sequenceAction = Actions.sequence(
                Actions.delay(1f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        ImageTextButton imageTextBtnTopRight = (ImageTextButton) getRoot().findActor("TopRightButton");
                        imageTextBtnTopRight.addAction(Actions.sequence(Actions.moveBy(0, imageTextBtnTopRight.getHeight()*-1f, 1f)));
                    }
                })
        );
        addAction(sequenceAction);
    }

    @Override
    public void initSceneMusic(){
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
        ImageTextButton imageTextBtnTopRight = (ImageTextButton) getRoot().findActor("TopRightButton");
        imageTextBtnTopRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The shared interfaceLocker lets only the first click start the move to scene 30.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(30);
                }
            }
        });
    }
}
