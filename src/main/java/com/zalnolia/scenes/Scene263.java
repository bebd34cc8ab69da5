/*
 * Shows a fight scene with a single way forward. Setup sets the scene 263 text and a continue
 * label on the top-right button, marks scene 263 visited, saves session and progress and attaches
 * that button's listener. All top-level actors then fade in over 1.5 seconds. After a 2 second
 * delay, a stage action slides the button down by its height over one second. A click grants an
 * achievement on both services, sets KILLER karma and goes to scene 175, once only because of the
 * shared interfaceLocker flag.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;
import com.zalnolia.game.GameSession;

public class Scene263 extends GameScene {

    public Scene263(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-263");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene263")); // Setting scene text for the first time.
        setTopRightLabelText(_l18nBundle.get("inGameMenuWarningLabelContinue"));
        _gameManager.getGameProgress().setSceneVisited(263);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setInputListeners();
        // The 0 leaves only the top-right button for progress.
        setActionButtonsVisibility(0,false, true);

        for (Actor actor : getActors()) {
            actor.getColor().a = 0; // Hide everything on start.
            // The fade here takes 1.5 seconds instead of one, and it finishes before the 2 second
            // delay below runs out.
            actor.addAction(Actions.fadeIn(1.5f));
        }
        // Stage.addAction attaches the sequence to the root, so the slide starts 2 seconds after
        // setup. That is half a second after the fade ends.
        addAction(Actions.sequence(Actions.delay(2f), Actions.run(new Runnable() {
            @Override
            public void run() {
                Group root = getRoot();
                final ImageTextButton imageTextBtnTopRight = root.findActor("TopRightButton");
                // moveBy is relative, so the button ends one height lower than wherever it sits
                // when the delay ends, for example y 400 to 340 for height 60.
                imageTextBtnTopRight.addAction(Actions.sequence(Actions.moveBy(0,imageTextBtnTopRight.getHeight()*-1, 1f)));
            }
        })));
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    /**
     * The listener is live from setup, so the button can be clicked before or during its delayed
     * slide.
     */
    private void setInputListeners() {
        Group root = getRoot();
        final ImageTextButton imageTextBtnTopRight = root.findActor("TopRightButton");

        // Top right button.
        imageTextBtnTopRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // Steam gets a fixed id, while Google Play gets the id looked up under a
                    // different key name, achievementTimbernator.
                    _steamAchivments.setAchivment("BURATINO_ZOMBIE");
                    _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementTimbernator"));

                    // Karma is set but not saved in this handler before the scene change.
                    _gameSession.setKarma(GameSession.KarmaTypes.KILLER);
                    setSceneForPlayerChoice(175);
                }
            }
        });
    }
}
