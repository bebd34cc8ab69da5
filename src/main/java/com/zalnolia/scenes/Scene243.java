/*
 * Runs fight scene 243: it sets the text, records the visit, saves session and progress, attaches
 * three handlers, and fades every actor in over one second under fight music. The first choice
 * kills the player, saves the session and goes to scene 267. The second choice unlocks the COOK
 * achievement on Steam and Google Play and switches to a sub-text. The top-right button goes to
 * scene 196, and it is the only handler here that changes nothing in the session.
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

public class Scene243 extends GameScene {

    public Scene243(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-243");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene243"));

        _gameManager.getGameProgress().setSceneVisited(243);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // Handlers are wired before the visibility call and the fade. The named actors must be
        // present under the root, since findActor returns null otherwise and addListener would
        // throw.
        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        for(Actor actor : getActors()) {
            actor.setColor(actor.getColor().r, actor.getColor().g, actor.getColor().b, 0f);
            actor.addAction(Actions.fadeIn(1.00f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners() {
        Group root = getRoot();
        final ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        final ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        final ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        final ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        final ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        final ImageTextButton imageTopRightButton = root.findActor("TopRightButton");


        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    // The lock is set first so rapid repeat clicks cannot start a second
                    // transition.
                    interfaceLocker = true;
                    // Death is recorded and the session saved before leaving, so scene 267 opens
                    // with the player already stored as dead.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(267);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;
                    // Both services are told about the achievement before the sub-text appears.
                    // The Google Play id comes from a key lookup in the game manager.
                    _steamAchivments.setAchivment("COOK");
                    _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementCook"));
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene243sub"));
                }
            }
        });

        // Attached regardless of session state, so this button always leads to scene 196.
        imageTopRightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(196);
                }
            }
        });
    }
}
