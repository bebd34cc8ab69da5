/*
 * Shows an ending that grants an achievement: it sets the text, marks scene 289 visited, saves
 * session and progress, and unlocks the achievement on Steam and Google Play. The first choice
 * marks the player dead and saves the session before requesting scene 295. The second choice
 * requests scene 296 and leaves the session unchanged. interfaceLocker lets only one click act,
 * and all actors fade in over one second.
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
 * Достижение "THE WITCH"
 */
public class Scene289 extends GameScene {


    public Scene289(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-289");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // сцена
        setSceneText(_l18nBundle.get("scene289"));

        // прогресс
        _gameManager.getGameProgress().setSceneVisited(289);
        _gameManager.gameSessionSave();
        // Both saves happen before the choices are wired, so arriving at this ending is stored
        // even if no choice follows.
        _gameManager.gameProgressSave();
        // достижение
        _steamAchivments.setAchivment("WITCH");
        // One achievement is sent to two services: Steam takes a fixed id, and Google Play takes
        // the string getAchievementStr gives for achievementTheWitch. The unlock repeats on every
        // setup of this scene.
        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementTheWitch"));
        
        // кнопки
        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);



        // анимация появления изображений
        for (Actor actor:getActors()){
            // With alpha set to 0, fadeIn takes each actor from invisible to opaque over one
            // second.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
                _gameManager.changeSceneMusic(GameManager.MusicTypes.ENDING_KILLER);
    }

    private void setChoiceInputListeners(){
        Group root = getRoot();
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02=  root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    // Setting the lock first stops a second click from repeating the death and the
                    // save.
                    interfaceLocker = true;

                    // выбор - перейти к Scene295, игрок погибает

                    _gameSession.setPlayerDie();
                    // Saving right after setPlayerDie stores the death before the next scene is
                    // requested.
                    _gameManager.gameSessionSave();

                    setSceneForPlayerChoice(295);
                }
            }
        });
        imageButtonChoose02.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    // выбор - перейти к Scene296
                    interfaceLocker = true;
                    setSceneForPlayerChoice(296);
                }
            }
        });
    }
}
