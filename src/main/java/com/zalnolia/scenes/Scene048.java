/*
 * Presents a death-style scene with the death theme, a death label on the top-right button and a
 * lives animation. It records and saves the visit to progress but not to the session. The
 * top-right button's behaviour is fixed when the scene initialises: an alive player is sent to
 * scene 29, a dead one into the death sequence. Both paths are guarded by the shared
 * interfaceLocker flag. All actors then fade in over one second.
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

public class Scene048 extends GameScene{

    public Scene048(Viewport viewport, Batch batch){
        super(viewport, batch);
        setSceneName("Scene-048");

        initTextures();
    }

    @Override
    public void initSceneSpecific(){
        setSceneText(_l18nBundle.get("scene048"));
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(48);
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;

        // Evaluated once at setup; the chosen listener stays attached even if the player's alive
        // state changes afterwards.
        if (_gameSession.isPlayerAlive())
            menuBtnClickListener = new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The first click sets the lock, so repeated taps during the transition
                    // trigger no second scene change.
                    if(!interfaceLocker){
                        interfaceLocker = true;
                        setSceneForPlayerChoice(29);
                    }
                }
            };
        else
            menuBtnClickListener = new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }
            };

        ImageTextButton imageButtonTopRight = this.getRoot().findActor("TopRightButton");
        // Shifts the button down by its own height, e.g. from y 500 with height 80 to y 420.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        // Screen fade-in
        for(Actor actor : this.getActors()){
            // fadeIn runs from the current alpha to 1, so setting alpha to 0 here is what makes
            // the fade visible.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic(){
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
