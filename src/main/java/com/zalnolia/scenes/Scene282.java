/*
 * Builds an ending screen that offers two choices and plays the killer ending theme. On init it
 * shows the localized text, marks scene 282 visited and saves session and progress. It then wires
 * the choice buttons and fades in every top-level actor. The first choice goes to scene 289. The
 * second marks the player dead, saves the session and goes to scene 290. Both handlers check and
 * set the shared interfaceLocker flag, so only the first click across them is acted on.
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

public class Scene282 extends GameScene {

    /**
     * Инициализация сцены
     *
     * @param viewport объект рисования
     * @param batch    объект рисования
     */
    public Scene282(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-282");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        //Set scene text
        setSceneText(_l18nBundle.get("scene282"));

        _gameManager.getGameProgress().setSceneVisited(282);

        // The session is saved alongside progress on entry, so the state at this ending is stored
        // before either choice.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();    // Сохранение игровой сессии и прогресса

        //Set choices-input listeners
        setChoiceInputListeners();

        //Action buttons
        setActionButtonsVisibility(2,false,true);

        //Add fade-In effect for each element
        for (Actor actor : getActors()) {
            // Each actor starts at alpha 0 so that the 1-second fadeIn brings it in from
            // invisible.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.ENDING_KILLER);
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

        // findActor yields null for a missing name. The scene layout must contain imgBtnChoose01
        // and imgBtnChoose02, or addListener throws NullPointerException.
        imageButtonChoose01.addListener(new ClickListener(){
            @Override
            public void clicked (InputEvent event, float x, float y) {
                //* Заблокировать взаимодействие с интерфейсом до завершения
                if(!interfaceLocker)
                {
                    // Locking before the switch means a second tap on either button has no effect.
                    interfaceLocker = true;
                    setSceneForPlayerChoice(289);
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
                    // The death is written to the session by gameSessionSave before scene 290 is
                    // set, so the saved state already holds it when that scene starts.
                    _gameSession.setPlayerDie();    // Отметить игрока как умершего
                    _gameManager.gameSessionSave();   // Сохранение состояния игровой сессии

                    setSceneForPlayerChoice(290);
                }
            }
        });

    }
}
