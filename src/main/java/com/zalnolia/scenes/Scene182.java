/*
 * Presents a three-way fight choice. Setup loads the localized text, marks scene 182 as visited,
 * and saves both session and progress before any listener exists. Each button handler goes through
 * interfaceLocker, so only one click per scene starts a transition. The first choice kills the
 * player and saves that before moving to scene 212. The second moves to scene 213, and the third
 * shows extra text. The top-right button marks the player a coward and returns to scene 158.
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

public class Scene182 extends GameScene {

    public Scene182(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-182");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene182"));
        _gameManager.getGameProgress().setSceneVisited(182);
        // The session is saved along with progress, so state carried in from the previous scene is
        // stored on arrival.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        setChoiceInputListeners();

        // The count 3 matches the three choice buttons that get listeners in
        // setChoiceInputListeners.
        setActionButtonsVisibility(3, false, true);

        for (Actor actor: getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    /**
     * Set the listeners that follow each scene based on choice made by the player
     */
    private void setChoiceInputListeners() {
        // Every name looked up below must exist under the root; findActor returns null when no
        // actor has that name, and the addListener calls would then throw.
        Group group = getRoot();

        ImageButton imageButtonChoose01 =
                group.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 =
                group.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 =
                group.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 =
                group.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 =
                group.findActor("imgBtnChoose05");

        ImageTextButton imageTopRightButton =
                group.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Checking and setting the lock before acting makes later clicks do nothing while
                // it stays true.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    //player dies ...
                    _gameSession.setPlayerDie();
                    // The death is saved at once, so it is already stored when scene 212 loads.
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(212);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(213);
                }
            }
        });

        imageButtonChoose03.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Instead of a scene number, this choice passes the localized string under the
                    // key scene182sub.
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene182sub"));
                }
            }
        });

        imageTopRightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The COWARD karma is written to the session before the move to scene 158.
                    _gameSession.setKarma(GameSession.KarmaTypes.COWARD);
                    setSceneForPlayerChoice(158);
                }
            }
        });
    }
}
