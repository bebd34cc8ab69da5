/*
 * Builds the scene-220 story page, which has two active choice buttons. initSceneSpecific sets the
 * localized text, records the visit in persistent progress, saves the session and progress, wires
 * the two listeners and fades in every top-level actor. initSceneMusic picks the game theme. Both
 * click handlers share the inherited interfaceLocker flag, so only the first accepted click leads
 * anywhere: the first choice kills the player and goes to scene 246, and the second goes to scene
 * 193.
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

public class Scene220 extends GameScene {

    public Scene220(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-220");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene220"));

        _gameManager.getGameProgress().setSceneVisited(220);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // Alpha is forced to 0 first because fadeIn animates from the current alpha up to 1.
        // Without this, actors that start opaque would show no fade during the one second.
        for (Actor actor : getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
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
                // Checking and then setting the shared lock makes the first click win. Later
                // clicks on either button, including a quick double tap, are ignored.
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // The death is written to the session and saved before the switch to scene
                    // 246, so the stored session already holds it when the next scene loads.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(246);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoice(193);
                }
            }
        });
    }

}
