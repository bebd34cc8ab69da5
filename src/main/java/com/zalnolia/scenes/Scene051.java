/*
 * Shows a death-style scene with the death theme, the death label on the top-right button and a
 * lives animation. It stores the visit in progress only. The top-right button is its only
 * interactive element, and its listener is chosen once at initialisation. If the player is still
 * alive, it leads to scene 30. Otherwise it starts the death sequence. Before listening, the
 * button is moved down by its own height, and then every actor fades in from transparent.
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

public class Scene051 extends GameScene {

    public Scene051(Viewport viewport, Batch batch){
        super(viewport, batch);
        setSceneName("Scene-051");

        initTextures();
    }

    @Override
    public void initSceneSpecific(){
        setSceneText(_l18nBundle.get("scene051"));
        setTopRightTextForDeathScene();
        _gameManager.getGameProgress().setSceneVisited(51);
        _gameManager.gameProgressSave();
        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;

        // The branch is taken once; a change to the alive state after setup does not replace the
        // attached listener.
        if (_gameSession.isPlayerAlive())
            menuBtnClickListener = new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!interfaceLocker){
                        interfaceLocker = true;
                        // Unlike scenes 47 and 48, the alive branch here returns to scene 30.
                        setSceneForPlayerChoice(30);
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
        // Lowers the button by its height, e.g. y 650 with height 50 becomes y 600.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        // Screen fade-in
        for(Actor actor : this.getActors()){
            // fadeIn animates alpha toward 1 from its current value, so alpha is set to 0 first.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic(){
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
