/*
 * Shows death screen 236 with its localized text and a death caption on the top-right button,
 * records the visit in saved progress, and makes that button the way out. The button's click
 * handler is chosen once, at initialization, from whether the session player is alive. If alive,
 * the click returns to scene 211; otherwise it starts the death flow. Every actor then fades in
 * over one second under the death theme.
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

public class Scene236 extends GameScene {

    public Scene236(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-236");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene236"));
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(236);
        // Only progress is written on entry; the session is not saved here, unlike the choice
        // scenes that follow.
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;
        // Aliveness is read now, not at click time, so a later change to the session does not
        // switch the handler.
        if(_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The lock is set before navigating so extra clicks during the transition are
                    // ignored; nothing in this class clears it.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(211);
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
        // Moves the button down by its own height and keeps its X. For example, y 600 and height
        // 80 give y 520.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(),
                imageButtonTopRight.getY() - imageButtonTopRight.getHeight()); // move down
        imageButtonTopRight.addListener(menuBtnClickListener);
        setLivesAnimationForDeathScene();


        // Runs after the button has moved and got its listener. Each actor keeps its RGB, starts
        // at alpha 0, and ramps to 1 over one second.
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
