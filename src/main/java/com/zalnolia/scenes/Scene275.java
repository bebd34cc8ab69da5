/*
 * Builds a death-ending story screen. On init it shows the localized text, records scene 275 as
 * visited and saves progress. It then wires the top-right button according to whether the player
 * is alive at that moment: a living player goes on to scene 259, and a dead one goes into the
 * death flow. The death theme plays while every top-level actor fades in over one second.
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

public class Scene275 extends GameScene {

    /**
     * Инициализация сцены
     * @param viewport объект рисования
     * @param batch объект рисования
     */
    public Scene275(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-275");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        //Set scene text
        setSceneText(_l18nBundle.get("scene275"));
        setTopRightTextForDeathScene();

        // Progress is saved right after the visit is marked, so the visit is stored even if the
        // player leaves before pressing the button.
        _gameManager.getGameProgress().setSceneVisited(275);
        _gameManager.gameProgressSave();    // Сохранение прогресса

        //Action buttons
        setActionButtonsVisibility(0,false,true);

        //Set the new function to the button
        ClickListener menuBtnClickListener;

        // Aliveness is read once, here at init. The listener chosen below does not check it again
        // when clicked.
        if(_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener(){
                @Override
                public void clicked (InputEvent event, float x, float y) {
                    //* Заблокировать взаимодействие с интерфейсом до завершения
                    if(!interfaceLocker)
                    {
                        // The lock is set before navigating, so repeated clicks during the
                        // transition are ignored.
                        interfaceLocker = true;
                        setSceneForPlayerChoice(259);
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
        // Moves the button down by its own height. For example, y 600 and height 80 give y 520.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), (imageButtonTopRight.getY() - imageButtonTopRight.getHeight()));
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        //Add fade-In effect for each element
        for (Actor actor : getActors()) {
            // Alpha starts at 0 so that fadeIn animates each actor from invisible to fully opaque
            // over 1 second.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
