/*
 * Sets up a story scene that records its visit, saves, fades its actors in and wires three choice
 * buttons. Each button sits behind the shared interfaceLocker flag, so only the first accepted
 * click acts. The first numbered choice swaps in the "scene092sub" text, while the top-right
 * button and the second numbered choice move to scenes 118 and 119.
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

public class Scene092 extends GameScene {

    public Scene092(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-092");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene092"));
        // The visit is recorded before both saves, so the stored progress already includes scene
        // 92.
        _gameManager.getGameProgress().setSceneVisited(92);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // Each call adds new listeners to the same buttons, so calling this again would stack
        // duplicate handlers on each button.
        setChoiceInputListeners();

        setActionButtonsVisibility(2, false, true);

        // Stage.getActors returns only the root's direct children. Each starts at alpha 0 because
        // fadeIn animates from the current alpha to 1, so the one-second fade begins fully
        // transparent.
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
        // findActor returns null when no actor has the name, so the layout must provide
        // imgBtnChoose01, imgBtnChoose02 and TopRightButton or the addListener calls below throw
        // NullPointerException.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        ImageTextButton imageTopRightButton = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The flag is checked and set in the same handler, so a second click on any
                // guarded button is ignored while it stays true.
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene092sub"));
                }
            }
        });

        imageTopRightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoice(118);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoice(119);
                }
            }
        });

    }
}
