/*
 * Shows a death-theme end scene: it records scene 209 as visited, saves progress, and leaves the
 * top-right button as the way out. The session's alive flag at init decides its target: a living
 * player goes on to scene 180, and a dead one to the death flow. All actors then fade in over one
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

public class Scene209 extends GameScene {

    public Scene209(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-209");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene209"));
        setTopRightTextForDeathScene();
        _gameManager.getGameProgress().setSceneVisited(209);
        _gameManager.gameProgressSave();
        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;

        // Evaluated once; if the alive flag changes later, the attached listener stays the same.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;

                        setSceneForPlayerChoice(180);
                    }
                }
            };
        } else {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // interfaceLocker is shared across the scene's handlers, so only the first
                    // accepted click triggers a transition.
                    if (!interfaceLocker) {
                        interfaceLocker = true;

                        setSceneForPlayerDeath();
                    }
                }
            };
        }

        // findActor returns null if no TopRightButton exists, and the next line would then throw.
        final ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();


        for (Actor actor : this.getActors()) {
            // Zero alpha first, so fadeIn(1) animates from transparent over one second.
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
