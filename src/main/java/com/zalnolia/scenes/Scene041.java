/*
 * Shows a two-way choice scene played over the fight music. Initialization sets the text and marks
 * scene 41 visited. It saves progress and then the session, wires two choice buttons and fades
 * each actor in over one and a half seconds. The first choice passes scene number 66 on. The
 * second marks the player dead, saves the session and passes 67. Both listeners share the
 * inherited interfaceLocker flag, so only the first accepted click acts.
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
 * <b>Когда прошли все, ты одни остался смертник</b>
 * <br> Сцена с выбором. Далее может быть либо сцена 66 или 67.
 */

public class Scene041 extends GameScene {

    /**
     * Constructor. Defines screen viewport and batch.
     *
     * @param viewport Viewport for this screen.
     * @param batch    Batch for this screen.
     */
    public Scene041(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-041");

        initTextures();
    }

    /**
     * Main initialization method of this screen
     */
    @Override
    public void initSceneSpecific() {

        setSceneText(_l18nBundle.get("scene041"));

        _gameManager.getGameProgress().setSceneVisited(41);

        // Both saves run before any listener exists, so they hold the state on entering the scene,
        // not the death a click may record.
        _gameManager.gameProgressSave();
        _gameManager.gameSessionSave();

        setInputListeners();

        setActionButtonsVisibility(2, false, false);

        //elements fade in animation
        for (Actor actor : getActors()) {
            actor.getColor().a = 0f;

            // Alpha was zeroed just above, so each actor fades from invisible to opaque over 1.5
            // seconds, longer than the one-second fade of the other scenes here.
            actor.addAction(Actions.fadeIn(1.5f));
        }
    }

    /**
     * Define scene music
     */
    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setInputListeners() {

        Group root = getRoot();

        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        // This choice changes no session state; it only locks input and passes scene number 66.
        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                if (!interfaceLocker) {

                    interfaceLocker = true;

                    setSceneForPlayerChoice(66);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                if (!interfaceLocker) {

                    interfaceLocker = true;

                    // Death is recorded and the session saved before the scene number is passed
                    // on. The saved session therefore already marks the player dead when 67 is
                    // requested.
                    _gameSession.setPlayerDie();

                    _gameManager.gameSessionSave();

                    setSceneForPlayerChoice(67);
                }
            }
        });
    }


}
