/*
 * Offers two choices, one of which ends in the player's death. It shows localized text, marks
 * scene 120 visited, saves session and progress, and fades the top-level actors in. Choice one
 * goes to scene 151. Choice two calls setPlayerDie, saves the session, then goes to 152.
 * initSceneMusic plays the fight theme, and interfaceLocker makes only one click count.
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

public class Scene120 extends GameScene {
    public Scene120(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-120");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene120"));
        _gameManager.getGameProgress().setSceneVisited(120);
        _gameManager.gameSessionSave();
        // Both stores are written on entry, so the visit is persisted even if the player leaves
        // without choosing.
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
        Group root = getRoot();
        // A name missing from the layout gives null here, and the addListener call on that button
        // would then throw.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    // Taking the lock first stops a repeated tap from queuing a second scene
                    // change.
                    interfaceLocker = true;
                    setSceneForPlayerChoice(151);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;
                    // The order matters: the dead state is set, then written with gameSessionSave,
                    // and only then does the scene change, so the saved session already holds the
                    // death when scene 152 starts.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(152);
                }
            }
        });

    }
}
