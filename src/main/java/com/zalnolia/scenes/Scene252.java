/*
 * Builds a death-theme scene that shows its text, records the visit, and saves progress only, then
 * gives the top-right button a single exit. The exit is chosen once, at setup, from the session's
 * alive flag. A living player goes to scene 229; otherwise the death handling runs. The button is
 * then moved down by its own height, the lives animation starts, and every actor fades in over one
 * second.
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

public class Scene252 extends GameScene {

    public Scene252(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-252");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene252"));
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(252);
        // Only progress is saved here. Any death set by an earlier scene has already been saved to
        // the session there.
        _gameManager.gameProgressSave();

        // BUTTON VISIBILITIES
        setActionButtonsVisibility(0, false, true);

        // SET INPUT METOHDS BASED ON PLAYERS ALIVE STATE
        ClickListener menuBtnClickListener;
        // The alive flag is read only at this moment, so a change to it after setup does not swap
        // the listener.
        if(_gameSession.isPlayerAlive()){
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The lock makes the first accepted click the only one that acts in this
                    // scene.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(229);
                    }
                }
            };
        }else{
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

        ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        // The button drops by its own height from its current spot; for example, a 60-high button
        // at y 500 ends at y 440.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        // This runs after the button is placed and before the fade loop, so its actors also start
        // from zero alpha if they are on the stage.
        setLivesAnimationForDeathScene();

        // FADE IN SCENE ACTORS
        for(Actor actor : getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
