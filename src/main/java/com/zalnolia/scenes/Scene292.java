/*
 * Shows an ending scene: it sets the text, marks scene 292 visited, saves session and progress,
 * then wires the first two choice buttons. Choosing the first marks the player dead and saves the
 * session before requesting scene 297. Choosing the second requests scene 298 and leaves the
 * session untouched. Both listeners share interfaceLocker, so one click acts, and every actor
 * fades in over one second.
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

/**
 * Концовка.
 */
public class Scene292 extends GameScene {


    public Scene292(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-292");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // сцена
        setSceneText(_l18nBundle.get("scene292"));

        // прогресс
        _gameManager.getGameProgress().setSceneVisited(292);
        _gameManager.gameSessionSave();
        // Writing the session and progress before wiring the choices keeps this ending recorded
        // even if the player leaves at once.
        _gameManager.gameProgressSave();
        // кнопки
        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);


        // анимация появления изображений
        for (Actor actor:getActors()){
            actor.getColor().a = 0f;
            // The actor starts transparent so that fadeIn shows a full one-second fade to opaque.
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.ENDING_COWARD);

    }

    private void setChoiceInputListeners(){
        Group root = getRoot();
        // Choice buttons are found by actor name under the root. Listeners are attached only to
        // the first two.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02=  root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    // The lock is taken before the death is recorded, so double clicks cannot
                    // record and save it twice.
                    interfaceLocker = true;

                    // выбор - перейти к Scene297, игрок погибает

                    _gameSession.setPlayerDie();
                    // The session is saved right after the death flag is set, before the scene
                    // change is requested.
                    _gameManager.gameSessionSave();

                    setSceneForPlayerChoice(297);
                }
            }
        });
        imageButtonChoose02.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    // выбор - перейти к Scene298
                    interfaceLocker = true;
                    setSceneForPlayerChoice(298);
                }
            }
        });
    }

}
