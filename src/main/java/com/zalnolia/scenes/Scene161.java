/*
 * Shows scene 161, marks it visited and saves session and progress, wires its two choices, then
 * fades every actor in from zero alpha over one second. The first button kills the player, saves
 * the session and goes to scene 190. The second goes straight to scene 191. Setting
 * interfaceLocker on the first accepted click makes both handlers ignore any later click while the
 * flag stays set.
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

public class Scene161 extends GameScene {
    public Scene161(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-161");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene161"));

        //Mark scene as visited
        _gameManager.getGameProgress().setSceneVisited(161);
        // Both saves run before any listener is attached, so the stored state is the one on entry,
        // before any choice changes it.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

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

                    // The death is recorded and saved before the scene change, so the stored
                    // session already holds it when scene 190 is set up.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(190);
                }
            }
        });
        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoice(191);
                }
            }
        });
    }
}
