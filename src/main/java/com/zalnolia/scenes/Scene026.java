/*
 * A two-choice fight scene: initSceneSpecific records the visit, saves session and progress, wires
 * the first two choice buttons and fades all actors in over one second. The first option kills the
 * player, saving the session before moving to scene 45. The second moves to scene 46 with no
 * session change.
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

public class Scene026 extends GameScene {

    //constructor
    public Scene026(Viewport viewport, Batch batch) {
        super(viewport, batch);
        this.setSceneName("Scene-026");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene026"));
        _gameManager.getGameProgress().setSceneVisited(26);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);
        // Zero alpha before fadeIn means every actor, buttons included, starts invisible and
        // reaches full opacity after one second.
        for (Actor actor: getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1.0f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners() {
         Group root =  this.getRoot();
        // Only imgBtnChoose01 and imgBtnChoose02 get listeners, matching the count of 2 passed to
        // setActionButtonsVisibility.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The lock flag is raised first, so one click starts only one transition and a
                // second click finds it already true.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Death is recorded and the session saved before the scene switch is
                    // requested, so the stored session already holds the death at that point.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(45);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(46);
                }
            }
        });
    }
}
