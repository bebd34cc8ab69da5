/*
 * Shows a branching scene under the killer-ending music. It marks scene 315 as visited, saves both
 * the session and progress, and attaches listeners to two named choice buttons. It then fades
 * every actor in over one second. The first choice passes 320 to setSceneForPlayerChoice. The
 * second marks the player dead, saves the session once more, and passes 321.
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

public class Scene315 extends GameScene {

    public Scene315(final Viewport viewport, final Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-315");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene315"));

        _gameManager.getGameProgress().setSceneVisited(315);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // The listeners are wired before the fade, so the buttons respond while they are still
        // becoming visible.
        setChoiceInputListeners();

        setActionButtonsVisibility(2, false, true);

        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.ENDING_KILLER);
    }

    /**
     * findActor gives null for a name that is missing under the root, so each button used here
     * must be present in the layout before the listeners are added.
     */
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
                // Only the first click across both choices passes this check, because it sets
                // interfaceLocker.
                if (!interfaceLocker) {
                    Scene315.this.interfaceLocker = true;
                    Scene315.this.setSceneForPlayerChoice(320);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    Scene315.this.interfaceLocker = true;
                    // Recording the death and saving the session before the change means the next
                    // scene reads the updated session state.
                    _gameSession.setPlayerDie();

                    _gameManager.gameSessionSave();

                    Scene315.this.setSceneForPlayerChoice(321);
                }
            }
        });

    }
}
