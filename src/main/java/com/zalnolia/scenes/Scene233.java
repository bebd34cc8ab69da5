package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;

/**
 * Death scene like Scene230, but a surviving player returns to scene 204.
 */
public class Scene233 extends GameScene {

    public Scene233(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-233");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {

        setSceneText(_l18nBundle.get("scene233"));




        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(233);
        _gameManager.gameProgressSave();


        setActionButtonsVisibility(0, false, true );
        ClickListener menuBtnClickListener;
        // Listener choice depends on aliveness when the scene is set up, not when it is clicked.
        if ( _gameSession.isPlayerAlive() ) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(204);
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
        // Moves the button down by its own height below its laid-out position.
        btnTopRightButton.setPosition( btnTopRightButton.getX(), btnTopRightButton.getY() - btnTopRightButton.getHeight() );
        btnTopRightButton.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();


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
