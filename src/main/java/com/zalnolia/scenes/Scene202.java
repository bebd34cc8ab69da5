/*
 * Scene 202 records its visit, saves session and progress, wires three buttons and fades all
 * actors in over one second while the fight music plays. The first choice grants the LORD_NEO_1
 * achievement on Steam and on Google Play, then shows a localized sub-text instead of moving to a
 * numbered scene. The top-right button leads to scene 141. The second choice kills the player,
 * saves the session and leads to scene 231. Each handler checks and sets the shared
 * interfaceLocker, so after one accepted click the others are ignored.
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

public class Scene202 extends GameScene {

    public Scene202(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-202");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene202"));
        _gameManager.getGameProgress().setSceneVisited(202);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0.0f;
            actor.addAction(Actions.fadeIn(1.0f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners() {
        Group root = this.getRoot();
        ImageButton imgBtnChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imgBtnChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imgBtnChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imgBtnChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imgBtnChoose05 = root.findActor("imgBtnChoose05");
        // TopRightButton is an ImageTextButton, unlike the choice buttons. It must be present as
        // well, or the addListener call below fails on null.
        ImageTextButton imageButtonTopRight = root.findActor("TopRightButton");


        imgBtnChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The award is given on both services first, and the sub-text call follows
                    // inside the same locked click.
                    _steamAchivments.setAchivment("LORD_NEO_1");
                    _gameManager.googlePlayServices.unlockAchievement(
                            _gameManager.getAchievementStr("achievementLordNeoi"));
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene202sub"));
                }
            }
        });

        imageButtonTopRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(141);
                }
            }
        });

        imgBtnChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The session save follows setPlayerDie, so the written state includes the
                    // death.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(231);
                }
            }
        });
    }
}
