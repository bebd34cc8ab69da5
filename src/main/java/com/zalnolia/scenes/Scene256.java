/*
 * Builds a death-theme scene that shows its text, records the visit, and saves progress but not
 * the session. It then gives the top-right button one exit. The exit is decided once, at setup,
 * from the session's alive flag. A living player goes to scene 232; otherwise the death handling
 * runs. The button is lowered by its own height, the lives animation starts, and every actor fades
 * in over one second.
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

public class Scene256 extends GameScene {

    public Scene256(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-256");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene256"));
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(256);
        // Only progress is written here, because this scene changes no session state.
        _gameManager.gameProgressSave();

        // BUTTON VISIBILITIES
        setActionButtonsVisibility(0, false, true);

        // SET INPUT METOHDS BASED ON PLAYERS ALIVE STATE
        ClickListener menuBtnClickListener;
        // The alive flag is sampled only now, so the chosen listener stays fixed for the scene's
        // life even if the flag changes later.
        if(_gameSession.isPlayerAlive()){
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The first accepted click sets the lock, and no handler here clears it, so
                    // repeated clicks are ignored.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(232);
                    }
                }
            };
        }else{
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
        // The button moves down one height from where it stands; for example, y 500 with height 60
        // becomes y 440.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        // The lives animation starts before the fade loop, which then zeroes alpha on every actor
        // on the stage.
        setLivesAnimationForDeathScene();

        // FADE IN SCENE ACTORS
        for(Actor actor : getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
