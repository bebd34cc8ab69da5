/*
 * Death scene for scene 140. It sets the text and the death-style top-right label, records the
 * visit, saves progress only, then hangs one listener on the top-right button. A living player
 * continues via setSceneForPlayerChoice(111); a dead one goes to setSceneForPlayerDeath. Actors
 * fade in over a second under the death theme.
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

public class Scene140 extends GameScene{

    public Scene140(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-140");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene140"));
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(140);
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);
        ClickListener menuBtnClickListener;

        // The branch is fixed when the scene is set up; the chosen listener never re-reads the
        // alive state.
        if (_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(111);
                    }
                }
            };
        } else
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Locking first stops a double click from starting the death flow twice.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }
            };

        ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
        // Drops the button by its own height: y 700 with height 100 becomes 600.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        // Each top-level actor starts at alpha 0 and fades in over one second.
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
