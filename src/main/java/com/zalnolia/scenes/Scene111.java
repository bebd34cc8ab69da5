/*
 * Shows scene 111, with three exits. Entering it records the visit, saves the session and
 * progress, wires the handlers and fades all actors in over one second. The first choice marks the
 * player dead, saves the session and moves to scene 140. The second passes the localized
 * scene111sub text to setSceneForPlayerChoiceWithText. The top-right button goes to scene 141.
 * None of these changes karma, and the shared interfaceLocker flag stops any click after the first
 * from acting.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;

public class Scene111 extends GameScene {

    public Scene111(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-111");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene111"));
        // The visit is marked before both saves, so the written progress includes scene 111.
        _gameManager.getGameProgress().setSceneVisited(111);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // Animate all the textures for 1.0 sec
        for (Actor actor : getActors()){
            // Starting at alpha 0 is needed because fadeIn animates from the current alpha to 1.
            actor.getColor().a = 0.0f;
            actor.addAction(Actions.fadeIn(1.0f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
        final Group root = getRoot();

        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");

        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        // The actor named TopRightButton must exist and be an ImageTextButton; otherwise the cast
        // or the addListener call below fails.
        ImageTextButton textBtnTopRight = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The session is saved right after the death flag is set, so the saved state
                    // holds the death before scene 140 loads.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(140);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The next text comes from the bundle key scene111sub rather than a numbered
                    // scene.
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene111sub"));
                }
            }
        });

        textBtnTopRight.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // This exit changes no session state before moving to scene 141.
                    setSceneForPlayerChoice(141);
                }
            }
        });
    }

}
