/*
 * Runs scene 139, a two-way choice played under the fight theme. Entry sets the text, records the
 * visit, saves the session and progress, wires the choice buttons and fades all top-level actors
 * in over a second. The first choice passes 163 to setSceneForPlayerChoice. The second marks the
 * session player dead and saves the session before passing 164. Both share the interfaceLocker
 * guard.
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

public class Scene139 extends GameScene {

    public Scene139(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-139");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene139"));

        _gameManager.getGameProgress().setSceneVisited(139);
        // Both saves follow setSceneVisited, so the stored progress includes this scene.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        for (Actor actor : getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners() {
        Group root = getRoot();
        ImageButton imgBtnChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imgBtnChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imgBtnChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imgBtnChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imgBtnChoose05 = root.findActor("imgBtnChoose05");

        imgBtnChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Only the first click that finds the lock clear is acted on; later ones do
                // nothing.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(163);
                }
            }
        });

        imgBtnChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // setPlayerDie comes first and gameSessionSave second, so the saved session
                    // already records the death when the scene switches.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(164);
                }
            }
        });
    }
}
