/*
 * Shows a two-way choice scene under the game music. Initialization sets the text and marks scene
 * 43 visited. It then saves the session and progress, attaches listeners to the first two choice
 * buttons and fades every actor in over one second. The first button passes scene number 68 on.
 * The second sets the session karma to KILLER and then passes 44. Both share the inherited
 * interfaceLocker flag, so only the first accepted click has any effect.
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
import com.zalnolia.game.GameSession;

/**
 * <b>Посмотрим чем закончится эта тягомотина, Даг...</b>
 * <br> Сцена с выбором. Далее может быть либо сцена 44 или 68.
 */

public class Scene043 extends GameScene {

    /**
     * Constructor. Defines screen viewport and batch.
     *
     * @param viewport Viewport for this screen.
     * @param batch    Batch for this screen.
     */
    public Scene043(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-043");

        initTextures();
    }

    /**
     * Main initialization method of this screen
     */
    @Override
    public void initSceneSpecific() {

        setSceneText(_l18nBundle.get("scene043"));

        _gameManager.getGameProgress().setSceneVisited(43);

        // These saves run before any listener is attached, so they hold the state on entering the
        // scene, without a karma change a click may later make.
        _gameManager.gameSessionSave();

        _gameManager.gameProgressSave();

        setChoiceInputListeners();

        setActionButtonsVisibility(2, false, true);

        //elements fade in animation
        for (Actor actor : getActors()) {
            // Alpha must be zero before fadeIn, which animates from the current alpha to 1;
            // otherwise no fade would show.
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

        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                if (!interfaceLocker) {

                    interfaceLocker = true;

                    // This choice changes no karma or other session state before passing scene
                    // number 68.
                    setSceneForPlayerChoice(68);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                if (!interfaceLocker) {

                    interfaceLocker = true;

                    // The karma is written to the session before setSceneForPlayerChoice runs, so
                    // it is already in place when 44 is requested.
                    _gameSession.setKarma(GameSession.KarmaTypes.KILLER);
                    setSceneForPlayerChoice(44);
                }
            }
        });
    }
}
