/*
 * Builds a death-ending scene whose text comes from the "scene190" bundle entry, with the
 * top-right button as its only exit. Init records scene 190 in overall progress and saves only the
 * progress. It then picks the button's click handler once, from the session's alive flag: alive
 * leads to scene 161, otherwise to setSceneForPlayerDeath. Finally the button drops by its own
 * height, the lives animation starts, and every actor fades in over one second.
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

public class Scene190 extends GameScene {

    public Scene190(Viewport gameViewport, Batch batch) {
        super(gameViewport, batch);
        setSceneName("Scene-190");
        initTextures();
    }

    public void initSceneSpecific() {

        setSceneText(_l18nBundle.get("scene190"));
        setTopRightTextForDeathScene();

        //<editor-fold desc="Set listeners, visibility, show actor with animation">
        _gameManager.getGameProgress().setSceneVisited(190);
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener = null;

        // The branch runs once at init, so a later change to the alive flag does not change which
        // handler the button carries.
        if (_gameSession.isPlayerAlive() == true) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The first accepted click sets the shared lock, so repeat clicks do nothing
                    // while it stays true.
                    if (interfaceLocker == false) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(161);
                    }
                }
            };
        }
        else {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (interfaceLocker == false) {
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }
            };
        }

        ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        // Lowers the button by exactly its height; for example, y 600 with height 80 ends at y
        // 520.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        // Alpha is zeroed before the fade is queued, so no actor shows at full opacity before
        // fading in.
        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0.f; // init visible state of actor
            actor.addAction(Actions.fadeIn(1.0f)); // set action
        }
        //</editor-fold>

    }


    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }

}
