/*
 * Sets up one story scene with two choices. On entry it loads its localized text, marks scene 134
 * as visited, saves the session and progress, wires the choice buttons and fades every top-level
 * actor in. Each choice listener checks and sets the shared interfaceLocker flag before handing a
 * number to setSceneForPlayerChoice, so only the first accepted click leads anywhere.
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

public class Scene134 extends GameScene {

    public Scene134(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-134");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene134"));

        // Marked visited before the saves below, so the stored progress already includes this
        // scene.
        _gameManager.getGameProgress().setSceneVisited(134);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // Alpha starts at 0 and fadeIn(1) raises it to full over one second, so the scene appears
        // gradually instead of popping in.
        for (Actor actor : getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
        Group root = getRoot();
        ImageButton imgBtnChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imgBtnChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imgBtnChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imgBtnChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imgBtnChoose05 = root.findActor("imgBtnChoose05");

        imgBtnChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Setting the lock before the transition makes any later click, on this or the
                // other choice, fall through while the scene changes.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(161);
                }
            }
        });

        imgBtnChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(111);
                }
            }
        });
    }
}
