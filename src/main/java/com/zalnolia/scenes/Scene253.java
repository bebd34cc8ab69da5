/*
 * Sets up a fight scene with two live choices. It records the visit and saves session and progress
 * before any button is wired. Choice one moves to scene 273. Choice two marks the player dead,
 * saves the session, and moves to scene 274. Both handlers share the inherited interfaceLocker
 * flag. After the buttons are set, every actor fades in from transparent over one second.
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

public class Scene253 extends GameScene {

    public Scene253(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-253");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene253"));

        _gameManager.getGameProgress().setSceneVisited(253);
        // The session is saved together with progress so that both reflect the state on entry to
        // this scene.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // Listeners go on before the fade loop, which covers these buttons as well, so the buttons
        // start transparent like the rest.
        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // FADE IN SCENE ACTORS
        for(Actor actor : getActors()) {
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

        // A missing actor name makes findActor return null, which would make the following
        // addListener call throw.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The first accepted click sets the lock, and neither handler clears it, so later
                // clicks on either choice do nothing.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(273);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The death is stored and saved before the switch, so scene 274 begins with
                    // the saved session already marking the player dead.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(274);
                }
            }
        });

    }
}
