/*
 * Scene 154 shows its localized text, marks 154 visited, saves session and progress, and wires two
 * choice buttons. The first choice marks the player dead and saves the session before requesting
 * scene 208. The second requests 180 and leaves the session unchanged. All top-level actors fade
 * in from transparent over one second, and the music switches to FIGHT_THEME.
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

public class Scene154 extends GameScene {
    public Scene154(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-154");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene154"));


        //----------------------
        // Set in Game Progress Scene as visited
        //----------------------
        _gameManager.getGameProgress().setSceneVisited(154);
        // Both saves run during setup, before the choices are wired, so the visit is stored before
        // the player can act.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        //----------------------
        // Set specific Listeners
        //----------------------
        setChoiceInputListeners();

        //----------------------
        // Set action buttons visibility
        //----------------------
        setActionButtonsVisibility(2, false, true);

        // fadeIn animates from the current alpha to 1, so each top-level actor is made fully
        // transparent first to get a one-second fade.
        for (Actor actor : getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners() {
        // Lookups go by actor name; findActor gives null for a missing name, so the layout must
        // provide imgBtnChoose01 and imgBtnChoose02.
        Group root = getRoot();

        final ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        final ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        final ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        final ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        final ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        //----------------------
        // 1st ImageButton
        //----------------------
        imageButtonChoose01.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                if (!interfaceLocker) {
                    // The lock is taken before the death is recorded, so a second click cannot
                    // mark, save and request twice.
                    interfaceLocker = true;
                    //mark the player as dead
                    _gameSession.setPlayerDie();
                    // The session is saved right after the death is marked and before the scene
                    // request, so the death state is stored before control leaves.
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(208);
                }
            }
        });

        //----------------------
        // 2nd ImageButton
        //----------------------
        imageButtonChoose02.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // This path keeps the player's state as it is.
                    setSceneForPlayerChoice(180);
                }
            }
        });
    }
}
