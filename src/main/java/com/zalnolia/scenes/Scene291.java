/*
 * Shows a death scene: it sets the text, marks scene 291 visited, saves progress, and makes the
 * top-right button lead on. The listener is chosen once from whether the player is alive at setup.
 * Alive sends the player to scene 285, and dead goes through setSceneForPlayerDeath. The button is
 * lowered by its own height, and all actors fade in over one second.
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

public class Scene291 extends GameScene {


    public Scene291(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-291");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // сцена
        setSceneText(_l18nBundle.get("scene291"));


        // "menu" -> "continue";
        setTopRightTextForDeathScene();
        // прогресс
        _gameManager.getGameProgress().setSceneVisited(291);
        // Only progress is saved, and before any listener is attached, so the visit is recorded
        // even if the player never clicks.
        _gameManager.gameProgressSave();

        // кнопки
        setActionButtonsVisibility(0, false, true);
        // меняем листенер верхней кнопки
        ClickListener menuBtnClickListener;
        // если игрок жив, переход к указанной сцене
        if (_gameSession.isPlayerAlive()) {
            // Reached with the player still alive, the button leads to scene 285. This is fixed
            // once and does not track later session changes.
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // A shared lock means the first click wins, and further clicks are ignored.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(285);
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
        // The button ends one height lower, for example y 640 with height 80 gives 560. x does not
        // change.
        float ny = imageButtonTopRight.getY() - imageButtonTopRight.getHeight();
        imageButtonTopRight.setPosition(nx, ny);
        imageButtonTopRight.addListener(menuBtnClickListener);
        // кнопки-жизни
        setLivesAnimationForDeathScene();
        // анимация появления изображений
        for (Actor actor:getActors()){
            actor.getColor().a = 0f;
            // Alpha is zeroed so that fadeIn, which runs toward 1 from the current alpha, produces
            // a one-second fade.
            actor.addAction(Actions.fadeIn(1f));
        }
    }


    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }

}
