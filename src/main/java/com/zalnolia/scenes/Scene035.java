/*
 * Sets up scene 35 using the death-scene text and lives-animation helpers and the death theme. It
 * records the visit and saves progress only; the session is not saved here. Setup offers one
 * top-right button whose handler is chosen once, from whether the session reports the player
 * alive. If alive, the button leads to scene 18. Otherwise it calls setSceneForPlayerDeath. Every
 * top-level actor then fades in over one second.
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

public class Scene035 extends GameScene {
    public Scene035 (Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-035");
        initTextures();
    }

    @Override
    public void initSceneSpecific () {
        setSceneText(_l18nBundle.get("scene035"));
        setTopRightTextForDeathScene();
        _gameManager.getGameProgress().setSceneVisited(35);
        //Saving the game progress
        _gameManager.gameProgressSave();

        // The count 0 matches the absence of choice-button listeners here. Only the top-right
        // button is wired.
        setActionButtonsVisibility(0, false, true);

        //Listener for Menu button click
        ClickListener menuBtnClickListener;

        // The alive check runs once at setup. The listener picked here stays attached even if the
        // alive state changes while the scene is shown.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                public void clicked (InputEvent event, float x, float y) {
                    // The same single-click guard as the choice scenes applies, so a double click
                    // cannot start two transitions.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(18);
                    }
                }
            };
        } else {
            menuBtnClickListener = new ClickListener() {
                public void clicked (InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }
            };
        }

        ImageTextButton imageButtonTopRight = (ImageTextButton)getRoot().findActor("TopRightButton");
        // Keeps x and moves the button down by exactly its own height. For example, y 700 with
        // height 60 ends at 640.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        //Make all Actors invisible. They will be shown with fade action
        for (Actor actor : getActors()) {
            // Actors start transparent so the one-second fadeIn animates them up to full opacity.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic () {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
