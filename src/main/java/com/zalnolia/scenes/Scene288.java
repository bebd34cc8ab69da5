/*
 * Shows a death scene: it sets the text, marks scene 288 visited, saves progress, and makes the
 * top-right button the single way on. Which listener the button gets is decided once, from the
 * player's alive state at setup. The alive case requests scene 280, and the dead case calls
 * setSceneForPlayerDeath. The button is shifted down by its own height, and every actor fades in.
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

public class Scene288 extends GameScene {


    public Scene288(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-288");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // сцена
        setSceneText(_l18nBundle.get("scene288"));

        // "menu" -> "continue";
        setTopRightTextForDeathScene();
        // прогресс
        _gameManager.getGameProgress().setSceneVisited(288);
        // Progress alone is saved, and it is saved before wiring, so the visit counts even without
        // a click.
        _gameManager.gameProgressSave();

        // кнопки
        setActionButtonsVisibility(0, false, true);
        // меняем листенер верхней кнопки
        ClickListener menuBtnClickListener;
        // если игрок жив, переход к указанной сцене
        if (_gameSession.isPlayerAlive()) {
            // The isPlayerAlive result is read once here, and the listener built from it stays for
            // the life of this setup.
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The first click sets interfaceLocker, and any later click sees it set and
                    // returns without acting.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(280);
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
        // This lowers the button by exactly one height, for example y 620 with height 90 becomes
        // 530. x is unchanged.
        float ny = imageButtonTopRight.getY() - imageButtonTopRight.getHeight();
        imageButtonTopRight.setPosition(nx, ny);
        imageButtonTopRight.addListener(menuBtnClickListener);
        // кнопки-жизни
        setLivesAnimationForDeathScene();
        // анимация появления изображений
        for (Actor actor:getActors()){
            // Alpha is reset to 0 because fadeIn animates toward 1 from whatever alpha the actor
            // has.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }


    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }

}
