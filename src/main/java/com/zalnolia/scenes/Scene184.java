/*
 * Presents a two-way choice with the game theme playing. Setup marks scene 184 as visited and
 * saves session and progress. It then wires the choice buttons, shows two of them, and fades every
 * actor in. The first choice marks the player dead and saves the session before moving to scene
 * 214. The second moves to scene 215, and both are guarded by interfaceLocker.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;

public class Scene184 extends GameScene {

    public Scene184(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-184");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene184"));
        _gameManager.getGameProgress().setSceneVisited(184);
        _gameManager.gameSessionSave();
        // Both saves happen before any listener is attached, so the stored state reflects arrival
        // at this scene.
        _gameManager.gameProgressSave();

        setChoiceInputListeners();

        // The count 2 matches the two buttons given listeners below.
        setActionButtonsVisibility(2, false, true);

        for (Actor actor: getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    /**
     * Set the listeners that follow each scene based on choice made by the player
     */
    private void setChoiceInputListeners() {
        // Each named button must exist under the root; findActor returns null for an unknown name,
        // and addListener on it would throw.
        Group group = getRoot();

        ImageButton imageButtonChoose01 =
                group.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 =
                group.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 =
                group.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 =
                group.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 =
                group.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Only the first accepted click acts; it sets the lock so later clicks are ignored
                // while the lock holds.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    //player dies ...
                    _gameSession.setPlayerDie();
                    // Saving right after setPlayerDie keeps the death stored even if the next
                    // scene fails to load.
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(214);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // This path leaves the player's state untouched and only changes scene.
                    setSceneForPlayerChoice(215);
                }
            }
        });
    }
}
