/*
 * Shows the death scene for scene 135. It sets the text and the death-style top-right label,
 * records the visit, saves progress, then gives the top-right button one of two listeners. Which
 * listener is attached is decided once, here, from whether the session player is still alive: a
 * living player goes on through setSceneForPlayerChoice(107), otherwise setSceneForPlayerDeath
 * runs. Only gameProgressSave is called on entry, not gameSessionSave.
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

public class Scene135 extends GameScene {

    public Scene135(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-135");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene135"));
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(135);
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);
        ClickListener menuBtnClickListener;

        // Checked at setup time only; a change to the alive state after this point does not swap
        // the listener.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(107);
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
        // Shifts the button down by its own height, e.g. y 600 with height 80 ends at 520.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        // All top-level actors start transparent and fade to full alpha over one second.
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
