/*
 * Builds a death-ending story screen for scene 277. It shows the localized text, marks the scene
 * visited and saves progress. It then attaches a click handler to the top-right button that
 * depends on the player's state at init: alive leads back to scene 265, dead leads to the death
 * flow. The death theme plays and every top-level actor fades in over one second.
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

public class Scene277 extends GameScene {

    /**
     * Инициализация сцены
     * @param viewport объект рисования
     * @param batch объект рисования
     */
    public Scene277(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-277");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        //Set scene text
        setSceneText(_l18nBundle.get("scene277"));
        setTopRightTextForDeathScene();

        // Saving right after marking keeps the visited flag even if the game closes on this
        // screen.
        _gameManager.getGameProgress().setSceneVisited(277);
        _gameManager.gameProgressSave();    // Сохранение прогресса

        //Action buttons
        setActionButtonsVisibility(0,false,true);

        //Set the new function to the button
        ClickListener menuBtnClickListener;
        // Aliveness is sampled once here. The listener does not recheck it on click.
        if(_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener(){
                @Override
                public void clicked (InputEvent event, float x, float y) {
                    //* Заблокировать взаимодействие с интерфейсом до завершения
                    if(!interfaceLocker)
                    {
                        // The shared interfaceLocker flag blocks further clicks once navigation
                        // has started.
                        interfaceLocker = true;
                        setSceneForPlayerChoice(265);
                    }
                }
            };
        } else {
            menuBtnClickListener = new ClickListener(){
                @Override
                public void clicked (InputEvent event, float x, float y) {

                    //* Заблокировать взаимодействие с интерфейсом до завершения
                    if(!interfaceLocker)
                    {
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }
            };
        }
        ImageTextButton imageButtonTopRight = (ImageTextButton) getRoot().findActor("TopRightButton");
        // Moves the button down by one button height. For example, y 500 and height 60 give y 440.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), (imageButtonTopRight.getY() - imageButtonTopRight.getHeight()));
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        //Add fade-In effect for each element
        for (Actor actor : getActors()) {
            // Each top-level actor starts fully transparent so the 1-second fadeIn brings it up to
            // full opacity.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
