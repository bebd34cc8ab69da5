/*
 * Shows scene 113 as a death scene. Entering it sets the death-scene top-right text, records the
 * visit, saves progress only, plays DEATH_THEME and fades all actors in. The one top-right button
 * receives a handler chosen at entry from isPlayerAlive. A living player goes to scene 85, and
 * otherwise setSceneForPlayerDeath runs. The button is moved down by its own height before its
 * listener is added.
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

public class Scene113 extends GameScene {

    public Scene113(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-113");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene113"));
        setTopRightTextForDeathScene();
        _gameManager.getGameProgress().setSceneVisited(113);
        // Progress alone is saved on entry; the session is not saved in this scene.
        _gameManager.gameProgressSave();
        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;
        // Alive state is checked once when the scene starts, and the handler picked here stays
        // attached for the whole scene.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(85);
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

        ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        // The button shifts down by its height, keeping its x; for example, y 600 with height 50
        // becomes 550.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        // Activate deathscene background animation
        setLivesAnimationForDeathScene();

        // Animate all the textures for 1.0 sec
        for (Actor actor : getActors()){
            // Zeroing alpha is what makes fadeIn, which animates from the current alpha to 1,
            // visible.
            actor.getColor().a = 0.0f;
            actor.addAction(Actions.fadeIn(1.0f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }

}
