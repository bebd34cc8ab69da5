/*
 * Presents fight scene 237 with its localized text, marks it visited, and saves both session and
 * progress before wiring input. Two choice buttons get handlers, then every actor fades in over
 * one second under fight music. The first choice kills the player, saves the session at once and
 * moves to scene 260. The second moves to scene 261 without touching session state.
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

public class Scene237 extends GameScene {

    public Scene237(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-237");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene237"));

        _gameManager.getGameProgress().setSceneVisited(237);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // Listeners are attached before the visibility call and the fade loop. The named actors
        // must exist in the root group, because findActor returns null for a missing name and
        // addListener below would then throw.
        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        for(Actor actor : getActors()) {
            actor.setColor(actor.getColor().r, actor.getColor().g, actor.getColor().b, 0f);
            actor.addAction(Actions.fadeIn(1.00f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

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
                if(!interfaceLocker) {
                    // Locks the interface before anything else, so a second click during the
                    // transition cannot start another one.
                    interfaceLocker = true;
                    // Death is written to the session and saved before the scene change, so the
                    // dead state is already stored when scene 260 loads.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(260);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;
                    // This choice changes scene without saving the session, since nothing in it
                    // was modified.
                    setSceneForPlayerChoice(261);
                }
            }
        });
    }
}
