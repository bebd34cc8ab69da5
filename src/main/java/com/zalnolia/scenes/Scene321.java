/*
 * Death scene: shows its text, marks scene 321, which is listed in GameProgress.DEATH_SCENES and
 * so counts toward the death achievements, and picks the button action from the lives left.
 * isPlayerAlive is read once here, so the chosen branch reflects the lives stored when the scene
 * opens. The button is then shifted, the lives animation runs and every actor fades in over one
 * second.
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
 * Death scene reached from choice 02 of Scene315: with lives left the button returns to scene 315;
 * otherwise it opens the death screen.
 */
public class Scene321 extends GameScene {

    public Scene321(final Viewport viewport, final Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-321");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene321"));
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(321);
        // The session was already saved with the death flag in Scene315; this step saves only the
        // progress.
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;



        // With at least one life left the button sends the player back to scene 315 to choose
        // again; at 0 lives it opens the death screen instead.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // interfaceLocker blocks repeated clicks so the transition starts only once.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        Scene321.this.setSceneForPlayerChoice(315);
                    }
                }
            };
        } else {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        Scene321.this.setSceneForPlayerDeath();
                    }
                }
            };
        }

        ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        // Moves the button down by its full height at once, the same offset Scene320 animates over
        // one second.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());

        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();



        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
