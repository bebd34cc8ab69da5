/*
 * Shows a death scene that may continue: it sets the text, marks scene 290 visited, saves
 * progress, and repurposes the top-right button. Its listener is picked once, from the player's
 * alive state. If the player is alive, the button requests scene 282; if dead, it calls
 * setSceneForPlayerDeath. The button then drops by its own height, and each actor fades in over
 * one second.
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
 * Сцена смерти с последующим продолжением игры.
 */
public class Scene290 extends GameScene {


    public Scene290(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-290");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // сцена
        setSceneText(_l18nBundle.get("scene290"));


        // "menu" -> "continue";
        setTopRightTextForDeathScene();
        // прогресс
        _gameManager.getGameProgress().setSceneVisited(290);
        // This saves only the progress, without the session, and does so before wiring, so the
        // visit is kept with no click.
        _gameManager.gameProgressSave();

        // кнопки
        setActionButtonsVisibility(0, false, true);
        // меняем листенер верхней кнопки
        ClickListener menuBtnClickListener;
        // если игрок жив, переход к указанной сцене
        if (_gameSession.isPlayerAlive()) {
            // The choice between the two listeners is made once, at setup. It does not change if
            // the session changes later.
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // interfaceLocker ensures that only the first click triggers a transition.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(282);
                    }
                }
            };
        }
        else{
            // если умер, продолжаем игру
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
        // переносим кнопку вниз
        ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        float nx = imageButtonTopRight.getX();
        // y drops by the button's height, so y 480 with height 70 becomes 410. x is kept.
        float ny = imageButtonTopRight.getY() - imageButtonTopRight.getHeight();
        imageButtonTopRight.setPosition(nx, ny);
        imageButtonTopRight.addListener(menuBtnClickListener);
        // кнопки-жизни
        setLivesAnimationForDeathScene();
        // анимация появления изображений
        for (Actor actor:getActors()){
            actor.getColor().a = 0f;
            // fadeIn moves alpha from its current value to 1, so zeroing it first is what makes
            // the fade visible.
            actor.addAction(Actions.fadeIn(1f));
        }
    }


    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }

}
