/*
 * Runs a two-way choice scene. It shows localized text, records scene 118 as visited and persists
 * session and progress on entry. It then binds the first two choice buttons to scenes 147 and 148
 * and fades all top-level actors in. The game theme plays via initSceneMusic. A click sets
 * interfaceLocker, after which neither button reacts.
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

public class Scene118 extends GameScene {
    public Scene118(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-118");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene118"));
        _gameManager.getGameProgress().setSceneVisited(118);
        _gameManager.gameSessionSave();
        // Progress is saved after the session; both saves run before the listeners are attached.
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);
        /* Blending in for all actors in a scene */
        for(Actor a : getActors()){
            a.getColor().a = 0;
            a.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        /* Set scene music*/
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners(){
        // Buttons are resolved by name from the stage root. A null from findActor for a missing
        // name would make the matching addListener call throw.
        Group root = getRoot();
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");
        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    // Locking before setSceneForPlayerChoice keeps a double tap from starting two
                    // transitions.
                    interfaceLocker = true;
                    setSceneForPlayerChoice(147);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;
                    // The second choice differs from the first only in the target scene number.
                    setSceneForPlayerChoice(148);
                }
            }
        });

    }
}
