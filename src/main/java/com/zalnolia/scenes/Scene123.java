/*
 * Sets up a three-way branch. It shows localized text, marks scene 123 visited, saves session and
 * progress, and fades every top-level actor in. Choice one does not pass a scene number; it hands
 * localized follow-up text to setSceneForPlayerChoiceWithText. The top-right button goes to scene
 * 38 and choice two to scene 154. The game theme plays, and the three listeners share
 * interfaceLocker, so only the first click counts.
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

public class Scene123 extends GameScene {
    public Scene123(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-123");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene123"));
        _gameManager.getGameProgress().setSceneVisited(123);
        _gameManager.gameSessionSave();
        // Both saves run on entry, before any of the three exits can be taken.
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
        // Any button given a listener below, including the top-right one, must exist in the
        // layout; findActor returns null otherwise and addListener would throw.
        Group root = getRoot();
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");
        ImageTextButton imageTopRightButton = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;
                    // This exit uses text from the bundle key scene123sub rather than a target
                    // scene number.
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene123sub"));
                }
            }
        });

        imageTopRightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    // The top-right button takes the same lock as the choice buttons, so it is
                    // also disabled once a choice is clicked.
                    interfaceLocker = true;
                    setSceneForPlayerChoice(38);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;
                    // Choice two is a plain switch to scene 154 with no change to session state.
                    setSceneForPlayerChoice(154);
                }
            }
        });
    }
}
