/*
 * Builds a death-theme scene that shows its text, records the visit, and saves progress only, then
 * gives the top-right button one exit. The session's alive flag, read once at setup, picks the
 * exit. A living player goes to scene 235; otherwise the death handling runs. The button is moved
 * down by its own height, the lives animation starts, and every actor fades in over one second.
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

public class Scene258 extends GameScene {

    public Scene258(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-258");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene258"));
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(258);
        // Only progress is saved, because this scene leaves session state unchanged.
        _gameManager.gameProgressSave();

        // BUTTON VISIBILITIES
        setActionButtonsVisibility(0, false, true);

        // SET INPUT METOHDS BASED ON PLAYERS ALIVE STATE
        ClickListener menuBtnClickListener;
        // The alive flag is read just once, so a later change does not replace the listener chosen
        // here.
        if(_gameSession.isPlayerAlive()){
            menuBtnClickListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Once the lock is set, this listener ignores further clicks for the rest of the
                // scene.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(235);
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
        // The button is lowered by its own height; for example, a 60-high button at y 500 lands at
        // y 440.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        // The lives animation starts before the fade loop sets every actor's alpha to zero.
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
