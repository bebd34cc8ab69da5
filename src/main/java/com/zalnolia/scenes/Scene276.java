/*
 * Builds a death-ending story screen that marks scene 276 as visited, saves progress and shows its
 * localized text. The top-right button is given one of two click handlers, picked by whether the
 * player is alive when the scene initializes: a living player returns to scene 261, and a dead one
 * is routed to the death flow. The death theme plays, and every top-level actor fades in from
 * transparent.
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

public class Scene276 extends GameScene {

    /**
     * Инициализация сцены
     * @param viewport объект рисования
     * @param batch объект рисования
     */
    public Scene276(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-276");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        //Set scene text
        setSceneText(_l18nBundle.get("scene276"));
        setTopRightTextForDeathScene();

        // The visit is recorded and saved before any input is wired, so it persists whichever
        // button path follows.
        _gameManager.getGameProgress().setSceneVisited(276);
        _gameManager.gameProgressSave();    // Сохранение прогресса

        //Action buttons
        setActionButtonsVisibility(0,false,true);

        //Set the new function to the button
        ClickListener menuBtnClickListener;
        // The choice of listener is fixed at init time. A later change to the player's state does
        // not swap it.
        if(_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener(){
                @Override
                public void clicked (InputEvent event, float x, float y) {
                    //* Заблокировать взаимодействие с интерфейсом до завершения
                    if(!interfaceLocker)
                    {
                        // Setting the shared lock first makes only the first click start a
                        // transition.
                        interfaceLocker = true;
                        setSceneForPlayerChoice(261);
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
        // Shifts the button down by its own height. For example, y 640 with height 70 ends at y
        // 570.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), (imageButtonTopRight.getY() - imageButtonTopRight.getHeight()));
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        //Add fade-In effect for each element
        for (Actor actor : getActors()) {
            // Zero alpha first, otherwise fadeIn would start from the actor's current opacity and
            // show no effect.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
