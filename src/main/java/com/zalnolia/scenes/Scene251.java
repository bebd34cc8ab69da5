/*
 * Sets up a fight scene that shows its text, records itself as visited, saves both session and
 * progress, and then wires three buttons. initSceneSpecific does the work in order: it sets the
 * text, saves, attaches the listeners, sets button visibility, and finally fades every actor in
 * over one second. Choice one unlocks an achievement on Steam and Google Play and then shows
 * follow-up text inside this scene. Choice two marks the player dead and saves the session before
 * moving to scene 272. The top-right button moves to scene 201. All three handlers share the
 * inherited interfaceLocker flag.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;

public class Scene251 extends GameScene {

    public Scene251(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-251");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene251"));

        // The visit is marked before the saves, so the progress save below includes this scene.
        _gameManager.getGameProgress().setSceneVisited(251);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // FADE IN SCENE ACTORS
        for(Actor actor : getActors()) {
            // Alpha is zeroed first because fadeIn interpolates from the current alpha; an actor
            // that is already opaque would otherwise show no fade.
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners() {
        // Buttons are found by actor name, and findActor returns null when no actor has that name.
        // A renamed actor would therefore make the matching addListener call throw.
        Group root = getRoot();

        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");
        ImageTextButton imageTopRightButton = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The lock is set before any other work, so a second click cannot start a second
                // transition. None of these handlers clear the lock.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    //UNLOCK STEAM ACHIVMENT
                    _steamAchivments.setAchivment("MINOTAURUS");

                    //UNLOCK GOOGLE PLAY ACHIVMENT
                    _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementMinotaurus"));
                    // This choice stays in the current scene and swaps in follow-up text, rather
                    // than moving to a numbered scene.
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene251sub"));
                }
            }
        });

        imageTopRightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(201);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The death is saved to the session before the switch, so the stored session
                    // already holds it when scene 272 starts.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(272);
                }
            }
        });


    }
}
