/*
 * Sets up a two-way choice scene. initSceneSpecific shows the "scene064" text, marks scene 64
 * visited, saves session then progress, wires the first two choice buttons and fades every actor
 * in over one second. initSceneMusic plays the game theme. Both click handlers guard on the shared
 * interfaceLocker, so a later click is ignored once one has been accepted.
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

public class Scene064 extends GameScene {

    public Scene064(Viewport gameViewport, Batch batch) {
        super(gameViewport, batch);

        setSceneName("Scene-064");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene064"));

        // Recording the visit before the saves lets the saved progress contain scene 64.
        _gameManager.getGameProgress().setSceneVisited(64);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);


        // Each actor's alpha is zeroed before fadeIn, because fadeIn animates from the current
        // alpha to 1 and an opaque actor would not visibly fade.
        for (Actor actor : getActors()) {
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
        Group root = getRoot();

        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The first choice is fatal: the session is marked dead and saved before 91 is
                    // passed on, so the death persists ahead of the transition.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(91);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The second choice changes nothing in the session and continues with 92.
                    setSceneForPlayerChoice(92);
                }
            }
        });
    }
}
