/*
 * Sets up a death-theme scene that shows its text, records the visit, and saves progress, then
 * attaches one listener to the top-right button. The listener is picked at setup from the
 * session's alive flag. A living player goes to scene 234; otherwise the death handling runs. The
 * button is lowered by its own height, the lives animation starts, and actors fade in over one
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

public class Scene257 extends GameScene {

    public Scene257(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-257");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene257"));
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(257);
        // The session is not saved here, because this scene sets no new session state.
        _gameManager.gameProgressSave();

        // BUTTON VISIBILITIES
        setActionButtonsVisibility(0, false, true);

        // SET INPUT METOHDS BASED ON PLAYERS ALIVE STATE
        ClickListener menuBtnClickListener;
        // The alive flag is checked only once, so the branch taken here holds for the rest of the
        // scene.
        if(_gameSession.isPlayerAlive()){
            menuBtnClickListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The lock keeps a double click from triggering a second transition.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(234);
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
        // The button shifts down by exactly its height; for example, with height 60, y 500 becomes
        // 440.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        // This animation starts after the button is set and before the fade loop zeroes each
        // actor's alpha.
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
