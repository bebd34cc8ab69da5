/*
 * Shows a death-style end scene with death music. Setup displays the scene 260 text, puts the
 * death text on the top-right button and saves progress with scene 260 marked visited; it then
 * lowers that button by its own height and fades all top-level actors in. The button's handler is
 * picked once during setup from isPlayerAlive. A living player returns to scene 237; otherwise
 * setSceneForPlayerDeath runs. Only progress is saved here, not the session.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;

public class Scene260 extends GameScene {

    public Scene260(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-260");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene260"));

        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(260);
        _gameManager.gameProgressSave();

        // With 0 as the first argument, the top-right button is the only way out of this scene.
        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;
        // This is evaluated once at setup, so a later change to the player's state does not switch
        // the listener already attached.
        if(_gameSession.isPlayerAlive()){
            menuBtnClickListener = new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The shared flag lets only the first click act, whichever branch was chosen.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(237);
                    }
                }
            };
        }
        else{
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }
            };
        }

        Group root = getRoot();
        final ImageTextButton imageButtonTopRight = root.findActor("TopRightButton");
        // Only y changes, by minus the height. For example, a button at y 400 with height 60 ends
        // at y 340.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        // This runs before the fade loop, so any top-level actors it adds are faded in as well.
        setLivesAnimationForDeathScene();

        for (Actor actor : getActors()) {
            actor.getColor().a = 0; // Hide everything on start.
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }

}
