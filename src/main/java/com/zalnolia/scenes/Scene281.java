/*
 * Builds a death-ending story screen for scene 281. It shows the localized text and top-right
 * label, marks the scene visited and saves progress. It then gives the top-right button a handler
 * picked by whether the player is alive at init: alive returns to scene 269, dead enters the death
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

public class Scene281 extends GameScene {

    /**
     * Инициализация сцены
     * @param viewport объект рисования
     * @param batch объект рисования
     */
    public Scene281(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-281");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        //Set scene text
        setSceneText(_l18nBundle.get("scene281"));
        setTopRightTextForDeathScene();

        // The visit is saved before the buttons are wired, so it is kept regardless of the
        // player's next action.
        _gameManager.getGameProgress().setSceneVisited(281);
        _gameManager.gameProgressSave();    // Сохранение прогресса

        //Action buttons
        setActionButtonsVisibility(0,false,true);

        //Set the new function to the button
        ClickListener menuBtnClickListener;
        // Aliveness is read once when the scene initializes, and the listener keeps that decision.
        if(_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener(){
                @Override
                public void clicked (InputEvent event, float x, float y) {
                    //* Заблокировать взаимодействие с интерфейсом до завершения
                    if(!interfaceLocker)
                    {
                        // The lock is set before navigation so that a double click cannot start
                        // two transitions.
                        interfaceLocker = true;
                        setSceneForPlayerChoice(269);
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
        // Moves the button down by its height. For example, y 580 and height 80 give y 500.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), (imageButtonTopRight.getY() - imageButtonTopRight.getHeight()));
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        //Add fade-In effect for each element
        for (Actor actor : getActors()) {
            // Alpha 0 first, so fadeIn raises each actor from invisible to opaque in 1 second.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
