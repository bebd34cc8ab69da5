/*
 * Runs scene 138, a choice scene with three exits: two choice buttons and the top-right button.
 * Entry sets the text, records the visit, saves the session and progress, attaches the listeners
 * and fades the actors in. Every listener shares interfaceLocker, so whichever is clicked first
 * wins. One exit shows a localized sub-text through setSceneForPlayerChoiceWithText, one passes
 * 111, and one marks the player dead before passing 162.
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

public class Scene138 extends GameScene {

    public Scene138(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-138");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene138"));

        _gameManager.getGameProgress().setSceneVisited(138);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // Alpha 0 followed by fadeIn(1) gives each top-level actor a one-second fade to fully
        // visible.
        for (Actor actor : getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
        Group root = getRoot();
        ImageButton imgBtnChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imgBtnChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imgBtnChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imgBtnChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imgBtnChoose05 = root.findActor("imgBtnChoose05");

        ImageTextButton imgBtnTopRight = root.findActor("TopRightButton");

        imgBtnChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Passes localized text from the bundle key scene138sub instead of a scene
                    // number.
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene138sub"));
                }
            }
        });

        // The top-right button acts as a third exit and obeys the same lock as the choice buttons.
        imgBtnTopRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(111);
                }
            }
        });

        imgBtnChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The death is written to the session and saved before the transition, so the
                    // stored session already holds it when the scene changes.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(162);
                }
            }
        });
    }
}
