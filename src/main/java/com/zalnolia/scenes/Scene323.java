/*
 * Plain story scene: sets the text for scene323, marks it visited, saves session and progress, and
 * fades every actor in over one second under the game theme.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;

/**
 * Story scene without choices; the in-game menu leads out of it.
 */
public class Scene323 extends GameScene {

    public Scene323(final Viewport viewport, final Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-323");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene323"));

        // 323 is the last valid index of the 324-slot visited array; a higher scene number would
        // throw ArrayIndexOutOfBoundsException.
        _gameManager.getGameProgress().setSceneVisited(323);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, false);

        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }
}
