/*
 * Shows a death-style ending screen with a single top-right button whose target depends on whether
 * the session says the player is alive. It records the visit and saves progress only, then hides
 * the choice buttons. It shifts the button down, attaches the matching listener and starts the
 * lives animation before fading actors in over one second.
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

public class Scene024 extends GameScene {

    //constructor
    public Scene024(Viewport viewport, Batch batch) {
        super(viewport, batch);
        this.setSceneName("Scene-024");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene024"));
        setTopRightTextForDeathScene();
        _gameManager.getGameProgress().setSceneVisited(24);
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;

        // The alive check runs once, here, so the listener chosen now is kept even if the session
        // state changes later. A living player goes back to scene 11; otherwise
        // setSceneForPlayerDeath handles the exit.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(11);
                    }
                }
            };
        }
        else {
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
        ImageTextButton imageButtonTopRight = (ImageTextButton) this.getRoot().findActor("TopRightButton");
        // Moves the button down by its own height in one step; for example, a button at y 400 with
        // height 50 ends at y 350.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);
        setLivesAnimationForDeathScene();

        for (Actor actor: this.getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1.0f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }

}
