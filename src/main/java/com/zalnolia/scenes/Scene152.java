/*
 * Scene 152 is a death scene. It shows its localized text, prepares the top-right text and lives
 * animation meant for death scenes, marks 152 visited, saves progress, and plays DEATH_THEME. Its
 * one interactive control is the top-right button, which is moved down by its own height. That
 * button's click action is chosen once, from whether the session's player is alive: alive goes to
 * scene 120, otherwise setSceneForPlayerDeath is called. All top-level actors fade in from
 * transparent over one second.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;

public class Scene152 extends GameScene {
    public Scene152(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-152");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene152"));


        setTopRightTextForDeathScene();

        //----------------------
        // Set in Game Progress Scene as visited
        //----------------------
        _gameManager.getGameProgress().setSceneVisited(152);
        // Only game progress is saved here; the session is left unsaved by this scene.
        _gameManager.gameProgressSave();

        //----------------------
        // Set action buttons visibility
        //----------------------
        setActionButtonsVisibility(0,false, true);

        //----------------------
        // ImageButton - Top Right Corner
        // Resurrection Point Button
        //----------------------
        ClickListener menuBtnClickListener;
        // The check runs once during setup, so a change to the player's state after this point
        // does not swap the listener that was attached.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The lock makes only the first click count while it stays true, so a second
                    // tap cannot request a scene twice.
                    if(!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(120);
                    }
                }
            };
        } else {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }
            };
        }

        // The cast needs the actor named TopRightButton to exist and be an ImageTextButton; a
        // missing name gives null and a NullPointerException on the next line.
        ImageTextButton imageButtonTopRight = (ImageTextButton) getRoot().findActor("TopRightButton");
        // Moves the button down by exactly its own height with x unchanged, e.g. y 600 and height
        // 80 gives y 520.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        //----------------------
        // Fade in all actors
        //----------------------
        for (Actor actor : getActors()) {
            // Alpha starts at 0 so the one-second fadeIn visibly brings each top-level actor from
            // transparent to opaque.
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
