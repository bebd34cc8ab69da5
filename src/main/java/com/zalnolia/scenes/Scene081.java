/*
 * Scene 81 plays the fight theme, shows its text, marks itself visited, saves progress and
 * session, then wires three handlers before fading all actors in over 1.5 seconds. Every handler
 * checks and sets the shared interfaceLocker flag first, so clicks made while it is set are
 * ignored. The first choice marks the player dead, saves and goes to scene 106; the second unlocks
 * an achievement and shows a follow-up text instead of switching by number; the top-right button
 * records killer karma and the kill_stinky decision and goes to scene 38.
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

public class Scene081 extends GameScene {

    public Scene081(Viewport viewport, Batch batch) {
        super(viewport, batch);

        this.setSceneName("Scene-081");
        this.initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // set scene text
        this.setSceneText(this._l18nBundle.get("scene081"));

        // set current scene visited
        this._gameManager.getGameProgress().setSceneVisited(81);
        this._gameManager.gameProgressSave();
        this._gameManager.gameSessionSave();

        // event listeners for buttons
        this.setInputListeners();

        // set choice buttons check buttons state
        this.setActionButtonsVisibility(2, false, true);

        // set fade in action for scene actors
        for (final Actor actor : this.getActors()) {
            // Alpha starts at zero so each actor visibly fades to opaque over 1.5 seconds.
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
     * Requires imgBtnChoose01, imgBtnChoose02 and TopRightButton in the layout; findActor returns
     * null for a missing name, and addListener on it would throw. TopRightButton is an
     * ImageTextButton, unlike the choice buttons.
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
        final ImageTextButton imageTopRightButton = root.findActor("TopRightButton");

        // button "1"
        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                // check action ability
                if (Scene081.this.interfaceLocker) {
                    return;
                }

                // Taken before setPlayerDie, so a second click cannot repeat the death or the
                // save.
                Scene081.this.interfaceLocker = true;

                // kill player
                Scene081.this._gameSession.setPlayerDie();
                // The session save follows setPlayerDie directly, writing the death before the
                // switch to scene 106.
                Scene081.this._gameManager.gameSessionSave();

                // go to scene
                Scene081.this.setSceneForPlayerChoice(106);
            }
        });

        // button "2"
        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                // check action ability
                if (Scene081.this.interfaceLocker) {
                    return;
                }

                Scene081.this.interfaceLocker = true;

                // unlock achievement
                Scene081.this._steamAchivments.setAchivment("STINKY");
                // The Play achievement id is resolved by key through getAchievementStr; the
                // follow-up text then comes from the scene081sub bundle entry rather than from a
                // scene number.
                Scene081.this._gameManager.googlePlayServices.unlockAchievement(Scene081.this._gameManager.getAchievementStr("achievementStinky"));

                // go to scene
                Scene081.this.setSceneForPlayerChoiceWithText(Scene081.this._l18nBundle.get("scene081sub"));
            }
        });

        // top right button
        imageTopRightButton.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                // check action ability
                if (Scene081.this.interfaceLocker) {
                    return;
                }

                Scene081.this.interfaceLocker = true;

                // set karma and decision
                Scene081.this._gameSession.setKarma(GameSession.KarmaTypes.KILLER);
                // The decision is stored under kill_stinky, which getDecision can read later;
                // karma and decision are set before moving to scene 38, with no session save in
                // this handler.
                Scene081.this._gameSession.setDecision("kill_stinky");

                // go to scene
                Scene081.this.setSceneForPlayerChoice(38);
            }
        });
    }
}
