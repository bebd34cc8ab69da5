/*
 * Scene 225 is a two-way choice that records a karma value in the session before moving on. Setup
 * sets the text, marks the visit, saves the session and progress, attaches the listeners, then
 * fades in every top-level actor while the game theme plays. The first button tags the player
 * COWARD and opens scene 249. The second tags the player KILLER and opens scene 200.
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
import com.zalnolia.game.GameSession;

public class Scene225 extends GameScene {

    public Scene225(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-225");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene225"));

        _gameManager.getGameProgress().setSceneVisited(225);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // Each actor starts fully transparent, so fadeIn raises its alpha from 0 to 1 over one
        // second.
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
                // The shared interfaceLocker lets the first click through and blocks every later
                // one, so karma is set once per visit.
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // Karma is put into the session before setSceneForPlayerChoice runs, so it is
                    // already in place when scene 249 is built.
                    _gameSession.setKarma(GameSession.KarmaTypes.COWARD);
                    setSceneForPlayerChoice(249);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // The same order holds here: KILLER is stored first, then scene 200 is opened.
                    _gameSession.setKarma(GameSession.KarmaTypes.KILLER);
                    setSceneForPlayerChoice(200);
                }
            }
        });
    }

}
