/*
 * Scene 200 records its visit, saves session and progress, wires the choices and fades in every
 * actor while the game theme plays. Choice one goes to scene 227. Choice two kills the player,
 * saves the session and goes to scene 228. Only the first click that finds interfaceLocker false
 * takes effect, since each handler sets it straight away.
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

public class Scene200 extends GameScene {

    public Scene200(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-200");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene200"));
        _gameManager.getGameProgress().setSceneVisited(200);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0.0f;
            actor.addAction(Actions.fadeIn(1.0f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
        Group root = this.getRoot();
        // Each named button must exist in the root group, or the null returned by findActor would
        // make the later addListener call throw.
        ImageButton imgBtnChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imgBtnChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imgBtnChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imgBtnChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imgBtnChoose05 = root.findActor("imgBtnChoose05");


        imgBtnChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(227);
                }
            }
        });

        imgBtnChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The death is stored before leaving, because the save sits between
                    // setPlayerDie and the switch to scene 228.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(228);
                }
            }
        });
    }
}
