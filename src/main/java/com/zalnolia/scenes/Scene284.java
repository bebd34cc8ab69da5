/*
 * Shows a death scene: it sets the scene text, marks scene 284 visited, saves progress and turns
 * the top-right button into the way forward. That button's listener is chosen once, from the
 * player's alive state. A living player is sent on to scene 273, and a dead one goes through
 * setSceneForPlayerDeath. The button is lowered by its own height, and each actor fades in.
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

public class Scene284 extends GameScene {


    public Scene284(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-284");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // сцена
        setSceneText(_l18nBundle.get("scene284"));

        // "menu" -> "continue";
        setTopRightTextForDeathScene();
        // прогресс
        _gameManager.getGameProgress().setSceneVisited(284);
        // Only progress is saved here, not the session. It is saved before any button is wired, so
        // the visit is kept even if the player never clicks.
        _gameManager.gameProgressSave();

        // кнопки
        setActionButtonsVisibility(0, false, true);
        // меняем листенер верхней кнопки
        ClickListener menuBtnClickListener;
        // если игрок жив, переход к указанной сцене
        if (_gameSession.isPlayerAlive()) {
            // The alive check runs once, during setup, so the listener picked here does not follow
            // later changes to the session.
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // interfaceLocker lets only the first click through. Later clicks find it set
                    // and do nothing, so the transition is requested once.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(273);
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
        // The button moves one height lower and x is unchanged. For example, y 600 with height 80
        // gives 520.
        float ny = imageButtonTopRight.getY() - imageButtonTopRight.getHeight();
        imageButtonTopRight.setPosition(nx, ny);
        imageButtonTopRight.addListener(menuBtnClickListener);
        // кнопки-жизни
        setLivesAnimationForDeathScene();
        // анимация появления изображений
        for (Actor actor:getActors()){
            // fadeIn animates from the current alpha to 1 over one second. Alpha is zeroed first,
            // or actors that are already opaque would not visibly fade.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }


    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }

}
