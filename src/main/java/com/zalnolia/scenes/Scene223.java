/*
 * Death page for scene 223. The text and death-scene top-right label are set, the visit goes into
 * progress, only the progress is saved, and no choice buttons remain. One click listener is chosen
 * from the session's alive flag: a living player goes to scene 197, and anyone else goes through
 * the death flow. The top-right button drops by its own height, the lives animation runs, every
 * top-level actor fades in over a second, and the death theme plays.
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

public class Scene223 extends GameScene {

    public Scene223(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-223");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene223"));
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(223);
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;
        // This is decided once at setup. The listener does not re-read the alive flag on click, so
        // the state at scene entry decides the route.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The shared lock lets only the first click act, so a double tap cannot start
                    // two transitions.
                    if (!interfaceLocker) {
                        interfaceLocker = true;

                        setSceneForPlayerChoice(197);
                    }
                }
            };
        } else {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;

                        setSceneForPlayerDeath();
                    }
                }
            };
        }

        ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        for (Actor actor : getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
    	_gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }

}
