/*
 * Shows a two-choice scene from the "scene197" bundle entry, played over the fight music. Init
 * marks scene 197 in progress, saves session and progress, wires the choices, and fades all actors
 * in over one second. The first choice requests scene 222. The second marks the player dead, saves
 * the session, then requests scene 223. Both are guarded by the shared interfaceLocker flag.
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

public class Scene197 extends GameScene {

    public Scene197(Viewport gameViewport, Batch batch) {
        super(gameViewport, batch);
        setSceneName("Scene-197");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {

        setSceneText(_l18nBundle.get("scene197"));

        //<editor-fold desc="Set listeners, visibility, show actor with animation">
        _gameManager.getGameProgress().setSceneVisited(197);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();

        // The first argument is 2, matching the two choice buttons given handlers below.
        setActionButtonsVisibility(2, false, true);

        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0.f; // init visible state of actor
            actor.addAction(Actions.fadeIn(1.0f)); // set action
        }
        //</editor-fold>

    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners(){
        Group root = getRoot();
        // findActor returns null for an unknown name, so "imgBtnChoose01" and "imgBtnChoose02"
        // must exist or addListener fails.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Only the first accepted click proceeds; the lock blocks any second choice in the
                // same scene.
                if (interfaceLocker == false) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(222);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (interfaceLocker == false) {
                    interfaceLocker = true;
                    // Death is recorded and saved before the scene change, so a scene that reads
                    // isPlayerAlive at init sees the player as dead.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(223);
                }
            }
        });
    }
}
