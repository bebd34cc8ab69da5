/*
 * Shows scene 163 with fight music and three exits. The first choice kills the player, saves the
 * session and goes to scene 192. The second unlocks the "FEDOR_THE_KRUKER" achievement and swaps
 * in the "scene163sub" text instead of naming a scene. The top-right button goes to scene 193. On
 * entry the scene is marked visited, session then progress are saved, the listeners are attached
 * and every actor fades in from zero alpha. All three handlers test and set the shared
 * interfaceLocker, so only the first accepted click acts while the flag stays set.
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

public class Scene163 extends GameScene {
    public Scene163(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-163");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene163"));

        //Mark scene as visited
        _gameManager.getGameProgress().setSceneVisited(163);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        for(Actor actor: getActors()){
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1));
        }

    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners() {

        Group root = getRoot();
        var imageButtonChoose01 = root.findActor("imgBtnChoose01");
        var imageButtonChoose02 = root.findActor("imgBtnChoose02");
        var imageButtonChoose03 = root.findActor("imgBtnChoose03");
        var imageButtonChoose04 = root.findActor("imgBtnChoose04");
        var imageButtonChoose05 = root.findActor("imgBtnChoose05");
        // Unlike the death scenes, this scene attaches the top-right button's handler at entry, so
        // that exit does not depend on which choice is made.
        var imageTopRightButton = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(192);
                }
            }
        });
        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // The achievement is sent to both services before the text swap, so it is
                    // unlocked even though this choice names no target scene.
                    _steamAchivments.setAchivment("FEDOR_THE_KRUKER");
                    _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementFedorTheKruker"));

                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene163sub"));
                }
            }
        });

        imageTopRightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoice(193);
                }
            }
        });
    }
}
