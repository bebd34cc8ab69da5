/*
 * Scene 78 plays the fight theme, shows its text, marks itself visited and saves session and
 * progress, then offers two choices. A shared interfaceLocker flag is checked and set by each
 * handler, so clicks made while it is set return early. The first choice goes straight to scene
 * 103 with no state change; the second marks the player dead, saves the session and goes to scene
 * 104.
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

public class Scene078 extends GameScene {

    public Scene078(Viewport viewport, Batch batch) {
        super(viewport, batch);

        this.setSceneName("Scene-078");
        this.initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // set scene text
        this.setSceneText(this._l18nBundle.get("scene078"));

        // set current scene visited
        this._gameManager.getGameProgress().setSceneVisited(78);
        this._gameManager.gameSessionSave();
        this._gameManager.gameProgressSave();

        // event listeners for buttons
        this.setChoiceInputListeners();

        // set choice buttons check buttons state
        this.setActionButtonsVisibility(2, false, true);

        // set fade in action for scene actors
        for (final Actor actor : this.getActors()) {
            // Zeroing alpha first makes fadeIn run its full one second from invisible to opaque.
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        // set fight theme
        this._gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    /**
     * Attaches click handlers to imgBtnChoose01 and imgBtnChoose02; each must exist in the layout,
     * since findActor yields null for an unknown name.
     */
    private void setChoiceInputListeners() {
        // get scene root
        final Group root = this.getRoot();

        // get buttons by root
        final ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        final ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        final ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        final ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        final ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        // button "1"
        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                // check action ability
                if (Scene078.this.interfaceLocker) {
                    return;
                }

                // The lock is taken before navigating, so a double click cannot call
                // setSceneForPlayerChoice twice.
                Scene078.this.interfaceLocker = true;

                Scene078.this.setSceneForPlayerChoice(103);
            }
        });

        // button "2"
        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                // check action ability
                if (Scene078.this.interfaceLocker) {
                    return;
                }

                Scene078.this.interfaceLocker = true;

                // kill player
                Scene078.this._gameSession.setPlayerDie();
                // Saving right after setPlayerDie writes the death to the session before the
                // switch to scene 104 starts.
                Scene078.this._gameManager.gameSessionSave();

                // go to scene
                Scene078.this.setSceneForPlayerChoice(104);
            }
        });
    }
}
