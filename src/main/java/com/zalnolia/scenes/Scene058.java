/*
 * Presents a choice scene with fight music. It sets the text, marks scene 58 visited, saves
 * session and progress, wires three handlers, and fades all top-level actors in over one second.
 * Choice one kills the player and saves before requesting scene 82. Choice two passes a localized
 * follow-up text instead of a scene number, and the top-right button requests scene 99. All three
 * share the interfaceLocker guard, so the first accepted click blocks the others.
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

public class Scene058 extends GameScene {

    public Scene058(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-058");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene058"));

        _gameManager.getGameProgress().setSceneVisited(58);
        // The session is saved before progress, and both saves run before any listener is
        // attached.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();

        // The first argument, 2, matches the two choice buttons given listeners below.
        setActionButtonsVisibility(2, false, true);

        for (Actor actor : getActors()) {
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners() {

        Group root = getRoot();

        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");
        // Unlike in the death scenes, this button is not repositioned. Only a listener is added.
        ImageTextButton imageTopRightButton = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Death is set and saved before the call, so the stored session already
                    // reflects it when scene 82 is requested.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(82);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // This handler hands over a localized string rather than a scene number and
                    // changes no session state.
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene058sub"));
                }
            }
        });

        imageTopRightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Goes to scene 99 with no session changes.
                    setSceneForPlayerChoice(99);
                }
            }
        });
    }
}
