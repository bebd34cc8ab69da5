/*
 * Builds the scene-227 choice page under the fight theme. Setup sets the text, records the visit,
 * saves the session and progress, wires two choice buttons and fades in every top-level actor over
 * a second. The first choice kills the player, saves the session and opens scene 250. The second
 * opens scene 251 without touching the session. The inherited interfaceLocker flag, shared by both
 * handlers, lets only the first click act.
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

public class Scene227 extends GameScene {

    public Scene227(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-227");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene227"));

        _gameManager.getGameProgress().setSceneVisited(227);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // Alpha is reset to 0 so that fadeIn, which runs from the current alpha to 1, produces a
        // visible one-second fade.
        for (Actor actor : getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
    	_gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    /**
     * Initialize scene buttons input listeners and her logic.
     */
    private void setChoiceInputListeners() {
        Group root = getRoot();
    	final ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        final ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        final ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        final ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        final ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Check and set together mean a second tap, on either button, cannot start another
                // transition.
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // The death flag is saved before the scene change, so scene 250 loads with the
                    // stored session already showing the player as dead.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(250);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoice(251);
                }
            }
        });
    }

}
