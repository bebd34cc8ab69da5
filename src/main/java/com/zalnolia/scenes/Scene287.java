/*
 * Shows an ending that unlocks an achievement: it sets the text, marks scene 287 visited, saves
 * session and progress, and unlocks the achievement on Steam and on Google Play. The first choice
 * button marks the player dead and saves the session before asking for scene 293. The second
 * button asks for scene 294 with no session change. The shared interfaceLocker flag lets one click
 * act, and all actors fade in over one second.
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
 * Концовка. Достижение "Astral Demon"
 */
public class Scene287 extends GameScene {


    public Scene287(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-287");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // сцена
        setSceneText(_l18nBundle.get("scene287"));

        // прогресс
        _gameManager.getGameProgress().setSceneVisited(287);
        // Both saves come before any choice listener exists, so reaching this ending is recorded
        // even if the player leaves without choosing.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        // достижения
        _steamAchivments.setAchivment("ASTRAL_DEMON");
        // The same achievement is unlocked twice, once per service. Steam gets a fixed id, and
        // Google Play gets the string that getAchievementStr returns for the key
        // achievementAstralDemon. This runs every time the scene is set up.
        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementAstralDemon"));
        // кнопки
        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // анимация появления изображений
        for (Actor actor:getActors()){
            // Starting from alpha 0 lets fadeIn show a full one-second fade.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
                _gameManager.changeSceneMusic(GameManager.MusicTypes.ENDING_HERO);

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
                    // The lock goes on before setPlayerDie, so repeat clicks cannot record the
                    // death twice.
                    interfaceLocker = true;

                    // выбор - перейти к Scene293, игрок погибает

                    _gameSession.setPlayerDie();
                    // The death is saved to the session before the transition is requested, so it
                    // is stored even though the scene changes next.
                    _gameManager.gameSessionSave();

                    setSceneForPlayerChoice(293);
                }
            }
        });
        imageButtonChoose02.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    // выбор - перейти к Scene294
                    interfaceLocker = true;
                    setSceneForPlayerChoice(294);
                }
            }
        });
    }

}
