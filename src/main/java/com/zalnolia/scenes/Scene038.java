/*
 * Shows a choice scene in which three buttons get click listeners, passing scene number 63, 64 or
 * 65 to setSceneForPlayerChoice. The constructor names the scene and loads its textures.
 * initSceneSpecific then sets the localized text and marks scene 38 visited. It saves the session
 * and progress, wires the choice listeners and fades every actor in. All listeners share the
 * inherited interfaceLocker flag, so after the first accepted click every later click here is
 * ignored.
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
 * <b>Идахаг последний был один и у нас нет сокровищ !?</b>
 * <br> Сцена с выбором. Далее может быть либо сцена 63, 64 или 65.
 */

public class Scene038 extends GameScene {

    /**
     * Constructor. Defines screen viewport and batch.
     *
     * @param viewport Viewport for this screen.
     * @param batch    Batch for this screen.
     */
    public Scene038(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-038");

        initTextures();
    }

    /**
     * Main initialization method of this screen
     */
    @Override
    public void initSceneSpecific() {

        setSceneText(_l18nBundle.get("scene038"));

        // Recording the visit before the two saves puts scene 38 into the saved progress.
        _gameManager.getGameProgress().setSceneVisited(38);

        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // Listeners are attached only after both saves, so nothing a click does can be part of
        // those saves.
        setChoiceInputListeners();

        setActionButtonsVisibility(3, false, true);

        //elements fade in animation
        for (Actor actor : getActors()) {
            // Alpha is forced to zero first because fadeIn animates from the current alpha up to
            // 1. An actor that is already opaque would show no fade. Each actor reaches full
            // opacity after one second.
            actor.getColor().a = 0f;

            actor.addAction(Actions.fadeIn(1f));
        }
    }

    /**
     * Define scene music
     */
    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {

        Group root = getRoot();

        // findActor searches the whole tree under the root by name and returns null when no actor
        // matches, so a missing button would fail with a NullPointerException at addListener.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                if (!interfaceLocker) {

                    // The lock is set before the scene number is handed on, so any further click
                    // on this or another choice button fails the check above and does nothing.
                    interfaceLocker = true;

                    setSceneForPlayerChoice(63);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                if (!interfaceLocker) {

                    interfaceLocker = true;

                    setSceneForPlayerChoice(64);
                }
            }
        });

        imageButtonChoose03.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                if (!interfaceLocker) {

                    interfaceLocker = true;

                    setSceneForPlayerChoice(65);
                }
            }
        });
    }
}
