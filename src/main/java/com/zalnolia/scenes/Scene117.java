/*
 * Sets up a two-way choice scene. On entry it shows localized text, marks scene 117 visited and
 * saves both session and progress. It then attaches click listeners that send each button to its
 * next scene and fades every top-level actor in over one second. initSceneMusic switches to the
 * fight theme, and the interfaceLocker flag makes the first accepted click block the rest.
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

public class Scene117 extends GameScene {

    public Scene117(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-117");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene117"));
        _gameManager.getGameProgress().setSceneVisited(117);
        // Session and progress are both written on entry, before any choice can be clicked.
        _gameManager.gameSessionSave();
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
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners(){
        // findActor returns null for a name not in the layout, so each button that gets a listener
        // below must exist there or addListener throws.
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
                    // The flag is set before the switch so a second click, on this or another
                    // button, does nothing while the transition runs; nothing in this class clears
                    // it.
                    interfaceLocker = true;
                    // Choice one passes 145 and choice two passes 146 to the same scene switch.
                    setSceneForPlayerChoice(145);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(146);
                }
            }
        });

    }
}
