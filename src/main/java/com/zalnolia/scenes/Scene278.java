/*
 * Builds an ending screen that offers two choices and plays the coward ending theme. On init it
 * shows the localized text, marks scene 278 visited and saves both the session and progress, then
 * wires the choice buttons and fades in every top-level actor. The first choice leads to scene
 * 285. The second marks the player dead, saves the session and leads to scene 286. Both handlers
 * share the interfaceLocker flag, so only the first click on either button takes effect.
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

public class Scene278 extends GameScene {

    /**
     * Инициализация сцены
     * @param viewport объект рисования
     * @param batch объект рисования
     */
    public Scene278(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-278");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        //Set scene text
        setSceneText(_l18nBundle.get("scene278"));

        _gameManager.getGameProgress().setSceneVisited(278);

        // The session is saved here as well as progress, so the state on reaching this ending is
        // stored before any choice is made.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();    // Сохранение игровой сессии и прогресса

        //Set choices-input listeners
        setChoiceInputListeners();

        //Action buttons
        setActionButtonsVisibility(2,false,true);

        //Add fade-In effect for each element
        for (Actor actor : getActors()) {
            // Alpha is set to 0 first so that fadeIn runs from invisible to opaque over 1 second.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.ENDING_COWARD);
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

        // findActor returns null when no actor has the name. The layout must therefore contain
        // imgBtnChoose01 and imgBtnChoose02, or addListener throws NullPointerException.
        imageButtonChoose01.addListener(new ClickListener(){
            @Override
            public void clicked (InputEvent event, float x, float y) {
                //* Заблокировать взаимодействие с интерфейсом до завершения
                if(!interfaceLocker)
                {
                    // Locking first means that once one choice is taken, a second tap on either
                    // button is ignored.
                    interfaceLocker = true;

                    setSceneForPlayerChoice(285);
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
                    // The dead flag is stored by gameSessionSave before scene 286 is set, so the
                    // saved session already reflects the death when the next scene loads.
                    _gameSession.setPlayerDie();    // Отметить игрока как умершего
                    _gameManager.gameSessionSave();   // Сохранение состояния игровой сессии

                    setSceneForPlayerChoice(286);
                }
            }
        });

    }
}
