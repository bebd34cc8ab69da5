/*
 * Scene 157 shows its localized text, marks 157 visited, saves session and progress, and wires two
 * choice buttons. The first choice marks the player dead and saves the session before requesting
 * scene 185. The second requests 186 with no session change. Every top-level actor starts
 * transparent and fades in over one second, and the music switches to GAME_THEME.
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

public class Scene157 extends GameScene {
    public Scene157(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-157");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene157"));

        //----------------------
        // Set in Game Progress Scene as visited
        //----------------------
        _gameManager.getGameProgress().setSceneVisited(157);
        // Both saves run before the choices are wired, so the visit is stored before the player
        // can leave.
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

        // Alpha is forced to 0 first because fadeIn tweens from the current alpha to 1; an opaque
        // actor would otherwise not fade.
        for (Actor actor : getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
        // Lookups are by name, and findActor yields null for a missing one, so imgBtnChoose01 and
        // imgBtnChoose02 must be in the layout.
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
                    // The lock is taken first, so later clicks on either choice are ignored while
                    // it stays true.
                    interfaceLocker = true;
                    //mark the player as dead
                    _gameSession.setPlayerDie();
                    // The session is saved between marking the death and requesting the scene, so
                    // the death is stored before control moves away.
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(185);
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
                    // The second choice leaves the session unchanged.
                    setSceneForPlayerChoice(186);
                }
            }
        });
    }
}
