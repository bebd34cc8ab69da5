/*
 * Ends the hero path. It sets the text and a continue label, marks scene 318 as visited, and saves
 * the session and progress. It unlocks the super-hero achievement when exactly 3 lives remain, and
 * the necromancer achievement on every initialization; each unlock goes to both Steam and Google
 * Play. The actors fade in over 1.5 seconds, and two seconds after initialization the top-right
 * button slides down by its height. Clicking it fades the stage out for a second, then switches to
 * the EndingHero stage and disposes this scene.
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

public class Scene318 extends GameScene {

    public Scene318(final Viewport viewport, final Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-318");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene318"));
        setTopRightLabelText(_l18nBundle.get("inGameMenuWarningLabelContinue"));

        _gameManager.getGameProgress().setSceneVisited(318);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // The lives count must equal 3 exactly; any other count skips the super-hero unlock.
        if (_gameSession.getPlayerLives() == 3) {
            _steamAchivments.setAchivment("SUPER_HERO");
            _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementSuperHero"));
        }

        // This unlock has no condition, so it is requested each time the scene initializes.
        _steamAchivments.setAchivment("POTENTATE_NECROMANCER");
        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementLordOfNecromancers"));

        setInputListeners();

        setActionButtonsVisibility(0, false, true);

        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1.5f));
        }

        // The delay runs alongside the 1.5-second fade, so the slide starts half a second after
        // the actors are fully shown.
        this.addAction(Actions.sequence(
                Actions.delay(2),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");
                        // The offset uses the button height at run time; a height of 80 lowers the
                        // button by 80 over one second.
                        imageTextBtnTopRight.addAction(Actions.sequence(
                                Actions.moveBy(0, imageTextBtnTopRight.getHeight() * -1, 1)
                        ));
                    }
                })
        ));

    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.ENDING_HERO);
    }

    private void setInputListeners() {
        ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");

        imageTextBtnTopRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The stage switch waits inside the sequence until the one-second fade-out
                    // ends. dispose comes after the new stage is set.
                    Scene318.this.addAction(Actions.sequence(
                            Actions.fadeOut(1),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    _gameManager.setActiveGameStage("EndingHero", getViewport(), getBatch());
                                    dispose();
                                }
                            })
                    ));
                }
            }
        });

    }
}
