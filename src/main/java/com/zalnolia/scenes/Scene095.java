/*
 * Sets up a scene with three guarded exits and fades its actors in over 1.5 seconds rather than
 * one. The first numbered choice replaces the text with the "scene095sub" entry. The second marks
 * the player dead, saves the session and goes to scene 124. The top-right button records the
 * "kill_rats_in_sewage" decision, then branches on the "talk_with_stinky" decision: if that is
 * set, karma becomes HERO and play moves to scene 83, otherwise to scene 32.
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
import com.zalnolia.game.GameSession;

public class Scene095 extends GameScene {

    public Scene095(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-095");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene095"));
        _gameManager.getGameProgress().setSceneVisited(95);
        _gameManager.gameProgressSave();
        _gameManager.gameSessionSave();

        setChoiceInputListeners();

        setActionButtonsVisibility(2, false, true);

        for (Actor actor : getActors()) {
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1.5f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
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
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene095sub"));

                }
            }
        });

        imageTopRightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // The decision is stored before the branch, so it is recorded on both paths.
                    // Karma changes only on the path where the other decision exists.
                    _gameSession.setDecision("kill_rats_in_sewage");

                    // For example, a player who set talk_with_stinky gets HERO karma and scene 83.
                    // One who did not goes straight to scene 32 with karma unchanged.
                    if (_gameSession.getDecision("talk_with_stinky")) {
                        _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                        setSceneForPlayerChoice(83);
                    } else {
                        setSceneForPlayerChoice(32);
                    }
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // Death is set and then saved before leaving, since the session save at
                    // initialisation happened before the death.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(124);
                }
            }
        });
    }
}
