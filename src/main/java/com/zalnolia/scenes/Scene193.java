/*
 * Shows a two-choice scene from the "scene193" bundle entry. Init marks scene 193 only in overall
 * progress, yet saves both the session and the progress. It then wires the choice buttons and
 * fades every actor in over one second. The first choice requests scene 216 and the second
 * requests scene 219. Both are guarded by the shared interfaceLocker flag, so only the first
 * accepted click counts.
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

public class Scene193 extends GameScene {

    public Scene193(Viewport gameViewport, Batch batch) {
        super(gameViewport, batch);
        setSceneName("Scene-193");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {

        setSceneText(_l18nBundle.get("scene193"));

        //<editor-fold desc="Set listeners, visibility, show actor with animation">
        _gameManager.getGameProgress().setSceneVisited(193);
        // No session visit mark is set for 193 before this save; only the progress mark above
        // changes.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();

        // The first argument here is 2, matching the two choice buttons wired below.
        setActionButtonsVisibility(2, false, true);

        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0.f; // init visible state of actor
            actor.addAction(Actions.fadeIn(1.0f)); // set action
        }
        //</editor-fold>

    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners(){
        Group root = getRoot();
        // findActor returns null for an unknown name, so "imgBtnChoose01" and "imgBtnChoose02"
        // must exist for the addListener calls to succeed.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Setting the lock before the scene request stops a quick second click from firing
                // another choice.
                if (interfaceLocker == false) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(216);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (interfaceLocker == false) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(219);
                }
            }
        });
    }
}
