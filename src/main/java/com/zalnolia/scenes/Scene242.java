/*
 * Presents death screen 242 with its text and death caption, marks the visit in saved progress,
 * and uses the top-right button as the only exit. The exit handler is picked once from whether the
 * player is alive. If alive, the button leads back to scene 218; if not, it runs the death flow.
 * Every actor fades in over one second while the death theme plays.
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

public class Scene242 extends GameScene {

    public Scene242(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-242");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene242"));
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(242);
        // Only progress is persisted on entry; session data is not saved by this scene.
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;
        // Aliveness is sampled here at init, so the handler stays fixed even if the session
        // changes later.
        if(_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The lock goes up before the scene change, so double clicks cannot trigger a
                    // second transition; nothing here lowers it.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(218);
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

        ImageTextButton imageButtonTopRight = (ImageTextButton) getRoot().findActor("TopRightButton");
        // Lowers the button by its own height and leaves X as is. A button at y 600 that is 80
        // tall lands at y 520.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(),
                imageButtonTopRight.getY() - imageButtonTopRight.getHeight()); // move down
        imageButtonTopRight.addListener(menuBtnClickListener);
        setLivesAnimationForDeathScene();

        // Placed after the move and listener so every actor, the button included, starts at alpha
        // 0 with its RGB kept and fades to full over one second.
        for(Actor actor : getActors()) {
            actor.setColor(actor.getColor().r, actor.getColor().g, actor.getColor().b, 0f);
            actor.addAction(Actions.fadeIn(1.00f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
