/*
 * Scene 10 shows its text, records and saves the visit, and wires two choice buttons that both
 * lead to scene 22. The buttons differ only in what the player gets: choice 1 gives the "ring"
 * item, and choice 2 gives both "ring" and "bone". Items are set only on the game session, and
 * neither handler saves. Both handlers go through interfaceLocker, so a second click cannot add
 * items again. Actors fade in over 1.5 seconds.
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

public class Scene010 extends GameScene {
    public Scene010(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-010");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // text
        setSceneText(_l18nBundle.get("scene010"));

        //scene variables
        _gameManager.getGameProgress().setSceneVisited(10);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // input listeners
        setChoiceInputListeners();

        // ui elements
        // actions buttons
        setActionButtonsVisibility(2, false, false);

        // fade in all actors on scene
        for (Actor actor : getActors()) {
            // Alpha is reset to zero so fadeIn has a visible range to animate over.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1.5f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    // input listeners
    private void setChoiceInputListeners() {
        Group root = getRoot();

        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imgBtnChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imgBtnChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imgBtnChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    // The lock is taken before the item is set, so a double tap cannot apply the
                    // choice twice or start two transitions.
                    interfaceLocker = true;

                    // update player
                    _gameSession.setItem("ring", true);

                    // set next scene
                    setSceneForPlayerChoice(22);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;

                    // update player
                    _gameSession.setItem("ring", true);
                    // Both paths set "ring", so whichever button is pressed the player leaves with
                    // the ring; only this path adds "bone".
                    _gameSession.setItem("bone", true);

                    // set next scene
                    setSceneForPlayerChoice(22);
                }
            }
        });
    }
}
