/*
 * Shows a three-way choice scene under the fight music. Initialization sets the text and marks
 * scene 44 visited. It saves the session and then progress, wires the first three choice buttons
 * and fades every actor in over one second. The first choice marks the player dead, saves the
 * session and passes scene number 69 on. The second and third pass 70 and 71 with no state change.
 * All three listeners share the inherited interfaceLocker flag, so only the first accepted click
 * acts.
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
 * <b>Может дать они не будут бросаться на нас...</b>
 * <br> Сцена с выбором. Далее может быть либо сцена смэрти 69, либо сцена 70 и 71.
 */

public class Scene044 extends GameScene {

    /**
     * Constructor. Defines screen viewport and batch.
     *
     * @param viewport Viewport for this screen.
     * @param batch    Batch for this screen.
     */
    public Scene044(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-044");

        initTextures();
    }

    /**
     * Main initialization method of this screen
     */
    @Override
    public void initSceneSpecific() {

        setSceneText(_l18nBundle.get("scene044"));

        _gameManager.getGameProgress().setSceneVisited(44);

        // Saved before any listener is attached, so this copy of the session never contains the
        // death recorded by the first choice; that listener saves it again itself.
        _gameManager.gameSessionSave();

        _gameManager.gameProgressSave();

        setChoiceInputListeners();

        setActionButtonsVisibility(3, false, true);

        //elements fade in animation
        for (Actor actor : getActors()) {
            // Each actor starts fully transparent so that fadeIn brings it to full opacity over
            // one second.
            actor.getColor().a = 0f;

            actor.addAction(Actions.fadeIn(1f));
        }
    }

    /**
     * Define scene music
     */
    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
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

                    // The death flag is set and the session saved before handing on 69, so the
                    // stored session already marks the player dead.
                    _gameSession.setPlayerDie();

                    _gameManager.gameSessionSave();

                    setSceneForPlayerChoice(69);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                if (!interfaceLocker) {

                    interfaceLocker = true;

                    // Unlike the first choice, this one leaves the alive state untouched.
                    setSceneForPlayerChoice(70);
                }
            }
        });

        imageButtonChoose03.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                if (!interfaceLocker) {

                    interfaceLocker = true;

                    // The third choice also changes no session state before passing 71.
                    setSceneForPlayerChoice(71);
                }
            }
        });

    }
}
