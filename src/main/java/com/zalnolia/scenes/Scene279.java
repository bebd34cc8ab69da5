/*
 * Builds a death-ending story screen for scene 279. It sets the localized text and the top-right
 * label, marks the scene visited and saves progress. The top-right button's handler is chosen by
 * the player's state at init: a living player goes to scene 268, and a dead one goes into the
 * death flow. The death theme plays while all top-level actors fade in.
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

public class Scene279 extends GameScene {

    /**
     * Инициализация сцены
     * @param viewport объект рисования
     * @param batch объект рисования
     */
    public Scene279(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-279");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        //Set scene text
        setSceneText(_l18nBundle.get("scene279"));
        setTopRightTextForDeathScene();

        // The visit is persisted immediately, independent of which button path the player later
        // takes.
        _gameManager.getGameProgress().setSceneVisited(279);
        _gameManager.gameProgressSave();    // Сохранение прогресса

        //Action buttons
        setActionButtonsVisibility(0,false,true);

        //Set the new function to the button
        ClickListener menuBtnClickListener;
        // This branch runs once at init. Clicking later does not re-evaluate whether the player is
        // alive.
        if(_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener(){
                @Override
                public void clicked (InputEvent event, float x, float y) {
                    //* Заблокировать взаимодействие с интерфейсом до завершения
                    if(!interfaceLocker)
                    {
                        // The lock is raised before the scene switch, so only the first click
                        // navigates.
                        interfaceLocker = true;
                        setSceneForPlayerChoice(268);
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
        // Lowers the button by its own height. For example, y 620 and height 90 give y 530.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), (imageButtonTopRight.getY() - imageButtonTopRight.getHeight()));
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        //Add fade-In effect for each element
        for (Actor actor : getActors()) {
            // Starting at zero alpha lets fadeIn produce a visible 1-second appearance.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
