/*
 * Shows scene 160, marks it visited and saves both session and progress, and unlocks the "BOROV"
 * achievement through both achievement services. It then wires two choice buttons and fades every
 * actor in. The first choice marks the player dead, saves the session and moves to scene 189. The
 * second moves to scene 155. Both click handlers share the interfaceLocker flag, so once either
 * one fires, later clicks on either button are ignored while the flag stays set.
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

public class Scene160 extends GameScene {
    public Scene160(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-160");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene160"));

        //Mark scene as visited
        _gameManager.getGameProgress().setSceneVisited(160);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        _steamAchivments.setAchivment("BOROV");
        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementBorov"));

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // Alpha is forced to 0 before fadeIn is added because the action animates from the actor's
        // current alpha up to 1 over one second; an actor left at full alpha would not visibly
        // fade.
        for(Actor actor: getActors()){
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1));
        }

    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {

        Group root = getRoot();
        // findActor returns null when the layout has no actor with that name, so each button that
        // gets a listener below must exist or addListener throws.
        var imageButtonChoose01 = root.findActor("imgBtnChoose01");
        var imageButtonChoose02 = root.findActor("imgBtnChoose02");
        var imageButtonChoose03 = root.findActor("imgBtnChoose03");
        var imageButtonChoose04 = root.findActor("imgBtnChoose04");
        var imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(189);
                }
            }
        });
        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoice(155);
                }
            }
        });
    }
}
