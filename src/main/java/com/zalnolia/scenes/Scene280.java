/*
 * Builds an ending screen that offers two choices and plays the hero ending theme. On init it
 * shows the localized text, marks scene 280 visited and saves both session and progress before
 * wiring the choice buttons. It then fades in every top-level actor. Choosing the first option
 * goes to scene 287. The second marks the player dead, saves the session and goes to scene 288. A
 * single interfaceLocker flag makes the first click on either button the only one that acts.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;

public class Scene280 extends GameScene {

    /**
     * Инициализация сцены
     *
     * @param viewport объект рисования
     * @param batch    объект рисования
     */
    public Scene280(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-280");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        //Set scene text
        setSceneText(_l18nBundle.get("scene280"));

        _gameManager.getGameProgress().setSceneVisited(280);
        // Both the session and progress are saved on arrival, so this ending point is stored even
        // if no choice is made.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();    // Сохранение игровой сессии и прогресса

        //Set choices-input listeners
        setChoiceInputListeners();

        //Action buttons
        setActionButtonsVisibility(2,false,true);

        //Add fade-In effect for each element
        for (Actor actor : getActors()) {
            // Each actor is made fully transparent first so that the 1-second fadeIn is visible.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.ENDING_HERO);
    }

    /**
     * Добавление обработчиков нажатий на выборы
     */
    private void setChoiceInputListeners(){
        Group root = getRoot();
        ImageButton
            imageButtonChoose01 = root.findActor("imgBtnChoose01"),
            imageButtonChoose02 = root.findActor("imgBtnChoose02"),

            imageButtonChoose03 = root.findActor("imgBtnChoose03"),
            imageButtonChoose04 = root.findActor("imgBtnChoose04"),
            imageButtonChoose05 = root.findActor("imgBtnChoose05");

        // Group.findActor returns null for an unknown name. If the layout lacks imgBtnChoose01 or
        // imgBtnChoose02, addListener throws NullPointerException.
        imageButtonChoose01.addListener(new ClickListener(){
            @Override
            public void clicked (InputEvent event, float x, float y) {
                //* Заблокировать взаимодействие с интерфейсом до завершения
                if(!interfaceLocker)
                {
                    // With the lock set first, further taps on either choice are ignored after
                    // this one.
                    interfaceLocker = true;

                    setSceneForPlayerChoice(287);
                }
            }
        });
        imageButtonChoose02.addListener(new ClickListener(){
            @Override
            public void clicked (InputEvent event, float x, float y) {
                //* Заблокировать взаимодействие с интерфейсом до завершения
                if(!interfaceLocker)
                {
                    interfaceLocker = true;
                    // The death is saved to the session before moving to scene 288, so the stored
                    // state already shows a dead player when that scene initializes.
                    _gameSession.setPlayerDie();    // Отметить игрока как умершего
                    _gameManager.gameSessionSave();   // Сохранение состояния игровой сессии

                    setSceneForPlayerChoice(288);
                }
            }
        });

    }
}
