/*
 * Shows scene 21, a death scene. It sets the text and death-scene label, records and saves
 * progress, then picks the top-right button's handler according to whether the player is still
 * alive. A living player continues to scene 9; otherwise setSceneForPlayerDeath takes over. The
 * button is shifted down by its height at once, the lives animation runs, and the top-level actors
 * fade in over one second. initSceneMusic plays the death theme.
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

public class Scene021 extends GameScene {
    public Scene021(Viewport viewport, Batch batch) {
        super(viewport, batch);
        this.setSceneName("Scene-021");
        initTextures();
    }

    @Override
    public void initSceneSpecific(){
        setSceneText(_l18nBundle.get("scene021"));
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(21);
        // Only progress is saved here; the session is not saved on entry, unlike in scenes 15 to
        // 20.
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0,false, true);

        ClickListener menuBtnClickListener;

        // The handler is chosen once, from the life state at entry, so a later change to that
        // state does not swap it.
        if(_gameSession.isPlayerAlive()) {

            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;

                        setSceneForPlayerChoice(9);
                    }
                }
            };
        }
        else {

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

        ImageTextButton imageButtonTopRight = (ImageTextButton) this.getRoot().findActor("TopRightButton");
        // Moves the button down by its full height immediately, where scenes 16 and 20 animate the
        // same offset after a delay.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        for ( Actor actor: getActors() ) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic(){
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
