/*
 * Scene 151 shows its localized text, records itself as visited, saves both session and progress,
 * and then wires two choice buttons that each lock the interface and request another scene by
 * number. The first choice marks the player dead and saves the session before moving to 176. The
 * second moves to 153 without touching the session. Every top-level actor starts transparent and
 * fades in over one second, and the scene music switches to FIGHT_THEME.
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

public class Scene151 extends GameScene {
    public Scene151(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-151");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // The text is fetched from the localization bundle under the key scene151, so a missing or
        // renamed key changes what the player reads here.
        setSceneText(_l18nBundle.get("scene151"));

        //----------------------
        // Set in Game Progress Scene as visited
        //----------------------
        _gameManager.getGameProgress().setSceneVisited(151);
        // Both saves run during setup, before any listener exists, so the visit to 151 is stored
        // before the player can pick a choice.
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

        // Only the stage root's direct children are visited. Alpha is forced to 0 first because
        // fadeIn tweens from the current alpha up to 1, so an already opaque actor would show no
        // fade.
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
        // findActor returns null for a name it cannot find, so the layout must contain
        // imgBtnChoose01 and imgBtnChoose02 or the addListener calls below throw.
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
                    // The lock is set before any other work, so further clicks on either choice
                    // are ignored while it stays true, and only one scene request is made.
                    interfaceLocker = true;
                    //mark the player as dead
                    _gameSession.setPlayerDie();
                    // The death state is written to storage before the scene request moves control
                    // away.
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(176);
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
                    setSceneForPlayerChoice(153);
                }
            }
        });
    }
}
