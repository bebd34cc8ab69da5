/*
 * Shows scene 112 as a death scene. Entering it sets the death-scene top-right text, records the
 * visit, saves progress only, plays DEATH_THEME and fades all actors in. The single top-right
 * button gets one of two click handlers, picked at entry from isPlayerAlive. A living player goes
 * to scene 85, and a dead one goes through setSceneForPlayerDeath. The button is moved down by its
 * own height before the handler is attached.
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

public class Scene112 extends GameScene {

    public Scene112(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-112");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene112"));
        setTopRightTextForDeathScene();
        _gameManager.getGameProgress().setSceneVisited(112);
        // Only progress is saved on entry; no gameSessionSave call is made in this scene.
        _gameManager.gameProgressSave();
        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;
        // The alive state is read once, at entry, so the chosen handler stays fixed for the scene
        // even if that state changes later.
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
        // The button drops by one button height with x unchanged; for example, y 600 with height
        // 50 ends at 550.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        // Activate deathscene background animation
        setLivesAnimationForDeathScene();

        // Animate all the textures for 1.0 sec
        for (Actor actor : getActors()){
            // Alpha must be zeroed first, since fadeIn animates from the current alpha to 1.
            actor.getColor().a = 0.0f;
            actor.addAction(Actions.fadeIn(1.0f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }

}
