/*
 * Defines a story scene that shows the scene001 text, records scene 1 as visited, saves both the
 * session and the progress, and offers two choices. The constructor names the scene and loads
 * textures, and initSceneSpecific does the per-visit work. After that, every actor on the stage
 * fades in. Both choice listeners share the inherited interfaceLocker flag, and each one passes a
 * scene number to setSceneForPlayerChoice.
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

public class Scene001 extends GameScene {

    private boolean warningInAction;

    public Scene001(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-001");
        initTextures();
    }

    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene001"));

        // The visit is recorded before both saves, so the stored progress already counts scene 1.
        _gameManager.getGameProgress().setSceneVisited(1);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        // The count 2 matches the two choice buttons given listeners below.
        setActionButtonsVisibility(2,false,true);

        // Every actor on the stage, not just the choice buttons, is made transparent and then
        // faded in over one second.
        for (Actor actor : getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }


    private void setChoiceInputListeners() {
        final Group root = getRoot();
        final ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        final ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The first click sets interfaceLocker, so later clicks on any button guarded by
                // the same flag do nothing while it stays set. A double click therefore starts
                // only one scene change.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Choice 1 passes scene number 2, and choice 2 below passes 3.
                    setSceneForPlayerChoice(2);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(3);
                }
            }
        });
    }

}
