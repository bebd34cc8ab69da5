/*
 * Scene 12 is a pass-through scene with no choice buttons. It shows its text, labels the top-right
 * button, marks scene 12 visited in both the session and the overall progress, saves both and
 * unlocks an achievement. After a two-second delay the top-right button slides down by its own
 * height over one second, and clicking it goes to scene 5. Actors fade in over 1.5 seconds.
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

public class Scene012 extends GameScene {

    public Scene012(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-012");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // text
        setSceneText(_l18nBundle.get("scene012"));
        setTopRightLabelText(_l18nBundle.get("inGameMenuWarningLabelContinue"));

        //scene variables
        _gameSession.setIsSceneVisited(12);
        // The visit is stored both in the session, which scenes read through getIsSceneVisited,
        // and in game progress, and both are saved right after.
        _gameManager.getGameProgress().setSceneVisited(12);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        _steamAchivments.setAchivment("CURIOUS");
        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementCurious"));


        // input listeners
        setInputListeners();

        // ui elements
        // change visibility of all unneeded elements
        setActionButtonsVisibility(0,false, true);

        // fade in all actors on scene
        for (Actor actor : getActors()) {
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1.5f));
        }

        // The two-second delay is longer than the 1.5-second fade, so the button starts sliding
        // only once the actors are fully visible.
        addAction(Actions.sequence(
                Actions.delay(2f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // move top right button
                        ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");
                        // The negative y moves the button down by exactly its own height, because
                        // y grows upward in scene2d.
                        imageTextBtnTopRight.addAction(Actions.sequence(Actions.moveBy(0, -1 * imageTextBtnTopRight.getHeight(), 1f)));
                    }
                })
        ));
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    // input listeners
    private void setInputListeners() {
        // top right button
        ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");
        imageTextBtnTopRight.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Only the first click counts, and it leads back to scene 5 with no session
                // change.
                if(!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoice(5);
                }
            }
        });
    }
}
