/*
 * Runs the scene-224 choice page under the fight theme. Setup sets the text, records the visit,
 * saves the session and progress, wires two choice buttons and fades in all top-level actors over
 * a second. The first choice marks the player dead and saves before going to scene 247. The second
 * goes to scene 248 with the session unchanged. Both handlers rely on the inherited
 * interfaceLocker, so only the first click is acted on.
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

public class Scene224 extends GameScene {

    public Scene224(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-224");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene224"));

        _gameManager.getGameProgress().setSceneVisited(224);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // Zeroing alpha before fadeIn makes each actor go from invisible to opaque over one
        // second, because fadeIn starts from whatever alpha is current.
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
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // Saving right after setPlayerDie makes the death part of the stored session
                    // before scene 247 is shown.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();

                    setSceneForPlayerChoice(247);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // No session change or save happens on this path; moving to scene 248 is its
                    // whole effect.
                    setSceneForPlayerChoice(248);
                }
            }
        });
    }

}
