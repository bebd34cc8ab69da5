/*
 * Scene 13 is a death scene. It shows its text and death-specific top-right text, records the
 * visit in progress only, and plays the death theme. The top-right button gets one of two
 * listeners, chosen once at init from the session's alive flag: alive returns to scene 5, dead
 * goes to the base scene's death handling. The button is shifted down by its height at once
 * instead of sliding, then the lives animation starts and actors fade in over one second.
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

public class Scene013 extends GameScene {

    public Scene013(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-013");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // text
        setSceneText(_l18nBundle.get("scene013"));
        setTopRightTextForDeathScene();

        //scene variables
        _gameManager.getGameProgress().setSceneVisited(13);
        // Only progress is saved here; the session is not saved by this scene.
        _gameManager.gameProgressSave();

        // ui elements
        // change visibility of all unneeded elements
        setActionButtonsVisibility(0,false, true);

        // top right button
        ClickListener menuBtnClickListener;
        // The alive check runs once during init, so the attached listener does not change if the
        // flag changes later while the scene is shown.
        if (_gameSession.isPlayerAlive() == true) {
            menuBtnClickListener = new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!interfaceLocker) {
                        interfaceLocker = true;

                        setSceneForPlayerChoice(5);
                    }
                }
            };
        } else {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!interfaceLocker) {
                        interfaceLocker = true;

                        setSceneForPlayerDeath();
                    }
                }
            };
        }
        // setting position of the button first !!!
        ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        // setPosition places the button at its lowered spot with no animation, before the fade
        // loop zeroes its alpha.
        imageButtonTopRight.setPosition(
                imageButtonTopRight.getX(),
                imageButtonTopRight.getY() - imageButtonTopRight.getHeight()
        );
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        // fade in all actors on scene
        for (Actor actor : getActors()) {
            // Alpha starts at zero so the one-second fadeIn has a range to animate over.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
