/*
 * Shows the death scene for scene 137, with the same setup as the other death scenes: text, the
 * death-style top-right label, the visit recorded and progress saved, then a single listener on
 * the top-right button chosen by whether the player is alive. A living player is sent on with
 * setSceneForPlayerChoice(109); otherwise setSceneForPlayerDeath takes over.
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

public class Scene137 extends GameScene {

    public Scene137(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-137");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene137"));
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(137);
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);
        // Assigned on both branches below, so it is never null when added to the button.
        ClickListener menuBtnClickListener;

        // Read once during setup; the listener does not re-check the alive state when clicked.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(109);
                    }
                }
            };
        } else
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }
            };

        ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        // Lowers the button by its height, so a button at y 500 and 60 high is placed at 440.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        // Every top-level actor begins at alpha 0 and reaches full opacity after one second.
        for (Actor actor : getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
