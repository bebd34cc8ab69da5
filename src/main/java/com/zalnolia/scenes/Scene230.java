/*
 * Death scene 230 shows its text and the death-scene top-right text, then records the visit and
 * saves progress. It leaves the session unsaved. The only live button is the top-right one. It is
 * moved down by its own height and leads to scene 201 while the session says the player is alive,
 * or to the death flow otherwise. The lives animation and a one-second fade-in finish the setup.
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

public class Scene230 extends GameScene {

    public Scene230(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-230");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {

        setSceneText(_l18nBundle.get("scene230"));




        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(230);
        _gameManager.gameProgressSave();


        setActionButtonsVisibility(0, false, true );
        ClickListener menuBtnClickListener;
        // The alive check runs once, when the scene is set up, so the listener chosen here stays
        // fixed even if the session changes later.
        if ( _gameSession.isPlayerAlive() ) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(201);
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
        // The new y is relative to the current position: for example, y 600 and height 80 give
        // 520.
        btnTopRightButton.setPosition( btnTopRightButton.getX(), btnTopRightButton.getY() - btnTopRightButton.getHeight() );
        btnTopRightButton.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();


        // Alpha is zeroed first so each actor fades in from transparent over one second.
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
