/*
 * Runs fight scene 241: it records the visit, saves session and progress, wires three handlers,
 * and fades all actors in over one second under fight music. Choice one kills the player, saves
 * the session and goes to scene 266. Choice two unlocks the WILD_FLOWER achievement on Steam and
 * Google Play and shows a sub-text instead of moving to a numbered scene. The top-right button
 * sets killer karma and goes to scene 179. Unlike scene 239, the top-right handler here is
 * attached unconditionally.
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

public class Scene241 extends GameScene {

    public Scene241(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-241");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene241"));

        _gameManager.getGameProgress().setSceneVisited(241);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // Handlers are attached before the visibility call and the fade. Each looked-up name must
        // exist in the root group, or the null from findActor breaks the addListener call.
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
                    // Marking the player dead and saving come before the transition, so scene 266
                    // begins with the death already persisted.
                    interfaceLocker = true;
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(266);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;
                    // The achievement is reported to both services before the sub-text transition
                    // starts. The Google Play id is resolved by key through the game manager.
                    _steamAchivments.setAchivment("WILD_FLOWER");
                    _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementWildFlower"));
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene241sub"));
                }
            }
        });

        // The top-right button always gets this handler, whatever the session holds.
        imageTopRightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;
                    // KILLER karma is set on the session before leaving for scene 179, without a
                    // session save in this handler.
                    _gameSession.setKarma(GameSession.KarmaTypes.KILLER);
                    setSceneForPlayerChoice(179);
                }
            }
        });
    }
}
