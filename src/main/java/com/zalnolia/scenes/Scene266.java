/*
 * Shows a death-style end scene with death music. Setup displays the scene 266 text and the death
 * text on the top-right button, then saves progress with scene 266 marked visited. It lowers that
 * button by its height and fades top-level actors in over one second. The button's handler is
 * fixed during setup by isPlayerAlive: a living player goes back to scene 241, otherwise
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

public class Scene266 extends GameScene {

    public Scene266(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-266");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene266"));

        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(266);
        _gameManager.gameProgressSave();

        // With 0 as the first argument, the top-right button is the only exit.
        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;
        // This is read once at setup, so the listener keeps its branch even if the player's state
        // changes afterwards.
        if(_gameSession.isPlayerAlive()){
            menuBtnClickListener = new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The shared lock means the first click wins and any later clicks do nothing.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(241);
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
        // The y value is reduced by the height, for example 400 minus 60 gives 340, and x stays
        // the same.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        // This is called before the fade loop, so any top-level actors it adds also fade in from
        // alpha 0.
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
