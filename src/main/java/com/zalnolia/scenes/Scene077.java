/*
 * Scene 77 shows its localized text, marks itself visited, saves session and progress, then wires
 * click handlers for three choice buttons and the top-right button before fading every actor in.
 * Each handler first checks the shared interfaceLocker flag and sets it, so any click made while
 * the flag is set returns early; nothing in this class clears it. The choices lead to scene 99 or
 * 76, to scene 102 after the player is marked dead, or to a hint text after an achievement is
 * unlocked on two services.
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
import com.zalnolia.game.GameSession;

public class Scene077 extends GameScene {

    public Scene077(Viewport viewport, Batch batch) {
        super(viewport, batch);

        this.setSceneName("Scene-077");
        this.initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // set scene text
        this.setSceneText(this._l18nBundle.get("scene077"));

        // set current scene visited
        this._gameManager.getGameProgress().setSceneVisited(77);
        // The visit mark goes into the progress object first, then the session and progress are
        // both written, so both stores reflect arrival at scene 77.
        this._gameManager.gameSessionSave();
        this._gameManager.gameProgressSave();

        // event listeners for buttons
        this.setChoiceInputListeners();

        // set choice buttons check buttons state
        this.setActionButtonsVisibility(3, false, true);

        // set fade in action for scene actors
        for (final Actor actor : this.getActors()) {
            // Alpha is zeroed first because fadeIn animates from the current alpha up to 1; an
            // actor left opaque would show no fade. Each actor then takes one second to appear.
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        // set game theme
        this._gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    /**
     * Requires the layout to hold actors named imgBtnChoose01 to imgBtnChoose03 and
     * TopRightButton; findActor returns null for an unknown name, and the addListener calls below
     * would then throw.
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
        final ImageTextButton imageTopRightButton = root.findActor("TopRightButton");

        // button "1"
        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                // check action ability
                if (Scene077.this.interfaceLocker) {
                    return;
                }

                // The lock is set before any game state changes, so a fast second click cannot
                // unlock the achievement or start the hint twice.
                Scene077.this.interfaceLocker = true;

                // unlock achievement
                Scene077.this._steamAchivments.setAchivment("FRIEND_OF_GHOST");
                // The same achievement goes to Steam by name and to Google Play by an id that
                // getAchievementStr resolves from a lookup key.
                Scene077.this._gameManager.googlePlayServices.unlockAchievement(Scene077.this._gameManager.getAchievementStr("achievementFriendOfGhost"));

                // show hint about player choice
                Scene077.this.setSceneForPlayerChoiceWithText(Scene077.this._l18nBundle.get("scene077sub"));
            }
        });

        // top right button
        imageTopRightButton.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                // check action ability
                if (Scene077.this.interfaceLocker) {
                    return;
                }

                Scene077.this.interfaceLocker = true;

                // set karma and decision
                Scene077.this._gameSession.setKarma(GameSession.KarmaTypes.HERO);
                // Karma is set before the move to scene 99, and the decision string is stored in
                // the session, where getDecision can read it later.
                Scene077.this._gameSession.setDecision("help_ghost_in_the_shell");

                // go to scene
                Scene077.this.setSceneForPlayerChoice(99);
            }
        });

        // button "2" - kill player
        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                // check action ability
                if (Scene077.this.interfaceLocker) {
                    return;
                }

                Scene077.this.interfaceLocker = true;

                // kill player
                Scene077.this._gameSession.setPlayerDie();
                // The session is saved right after setPlayerDie, so the death is written before
                // the switch to scene 102 begins.
                Scene077.this._gameManager.gameSessionSave();

                // go to scene
                Scene077.this.setSceneForPlayerChoice(102);
            }
        });

        // button "3"
        imageButtonChoose03.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                // check action ability
                if (Scene077.this.interfaceLocker) {
                    return;
                }

                // Coward karma is the only state change in this handler; it does not save the
                // session before returning to scene 76.
                Scene077.this.interfaceLocker = true;

                // add karma
                Scene077.this._gameSession.setKarma(GameSession.KarmaTypes.COWARD);

                // go to scene
                Scene077.this.setSceneForPlayerChoice(76);
            }
        });

    }

}
