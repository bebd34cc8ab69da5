/*
 * Death scene 231 shows its text and the death-scene top-right text, records the visit and saves
 * progress only. Only the top-right button gets a listener. It is shifted down by its own height
 * and goes to scene 202 if the session still reports the player alive, otherwise to the death
 * flow. The lives animation and a one-second fade-in of all actors complete the setup.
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

public class Scene231 extends GameScene {

    public Scene231(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-231");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {

        setSceneText(_l18nBundle.get("scene231"));




        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(231);
        _gameManager.gameProgressSave();


        setActionButtonsVisibility(0, false, true );
        ClickListener menuBtnClickListener;
        // This is evaluated once here; the listener chosen is not re-selected if the alive state
        // changes while the scene is shown.
        if ( _gameSession.isPlayerAlive() ) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(202);
                    }
                }
            };
        } else {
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

        ImageTextButton btnTopRightButton = (ImageTextButton) this.getRoot().findActor("TopRightButton");
        // The button is lowered by exactly its own height from wherever it sits now; for example,
        // y 600 and height 80 become 520.
        btnTopRightButton.setPosition( btnTopRightButton.getX(), btnTopRightButton.getY() - btnTopRightButton.getHeight() );
        btnTopRightButton.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();


        // Each actor starts at alpha 0 so the one-second fadeIn always runs from fully
        // transparent.
        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }


    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
