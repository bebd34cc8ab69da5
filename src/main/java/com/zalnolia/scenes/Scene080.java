/*
 * Scene 80 plays the fight theme, shows its text, marks itself visited, saves progress then
 * session, and offers two choices while all actors fade in over 1.5 seconds. Each click handler
 * first checks the shared interfaceLocker flag and sets it, so a click made while it is set does
 * nothing. The first choice marks the player dead, saves the session and goes to scene 105; the
 * second unlocks an achievement on Steam and Google Play and goes to scene 32.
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

public class Scene080 extends GameScene {

    public Scene080(Viewport viewport, Batch batch) {
        super(viewport, batch);

        this.setSceneName("Scene-080");
        this.initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // set scene text
        this.setSceneText(this._l18nBundle.get("scene080"));

        // set current scene visited
        this._gameManager.getGameProgress().setSceneVisited(80);
        this._gameManager.gameProgressSave();
        this._gameManager.gameSessionSave();

        // event listeners for buttons
        this.setInputListeners();

        // set choice buttons check buttons state
        this.setActionButtonsVisibility(2, false, false);

        // set fade in action for scene actors
        for (final Actor actor : this.getActors()) {
            // Alpha starts at zero so fadeIn animates each actor to opaque over 1.5 seconds,
            // longer than the one second used in scenes 77 to 79.
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1.5f));
        }
    }

    @Override
    public void initSceneMusic() {
        // set fight theme
        this._gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    /**
     * Attaches handlers to imgBtnChoose01 and imgBtnChoose02; findActor returns null for an
     * unknown name, so both must exist in the layout.
     */
    private void setInputListeners() {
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
                if (Scene080.this.interfaceLocker) {
                    return;
                }

                // Locked before any state change, so a repeated click cannot mark the death or
                // save twice.
                Scene080.this.interfaceLocker = true;

                // kill player
                Scene080.this._gameSession.setPlayerDie();
                // The death is saved before the move to scene 105, so it is already written when
                // the scene switch begins.
                Scene080.this._gameManager.gameSessionSave();

                // go to scene
                Scene080.this.setSceneForPlayerChoice(105);
            }
        });

        // button "2"
        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                // check action ability
                if (Scene080.this.interfaceLocker) {
                    return;
                }

                Scene080.this.interfaceLocker = true;

                // unlock achievement
                Scene080.this._steamAchivments.setAchivment("BUTCHER");
                // The Play id is looked up through getAchievementStr while Steam takes the name
                // directly; both unlocks run before the move to scene 32.
                Scene080.this._gameManager.googlePlayServices.unlockAchievement(Scene080.this._gameManager.getAchievementStr("achievementButcher"));

                // go to scene
                Scene080.this.setSceneForPlayerChoice(32);
            }
        });
    }
}
