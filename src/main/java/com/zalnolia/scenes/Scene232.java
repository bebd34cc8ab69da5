/*
 * Fight scene 232 records its visit, saves the session and progress, and wires three exits. Choice
 * 1 records the player's death, saves, and leads to scene 256. Choice 2 unlocks the shark
 * achievement and continues with the localized "scene232sub" text instead of a scene number. The
 * top-right button sets KILLER karma and returns to scene 179. Actors then fade in over one second
 * while the fight music plays.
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

public class Scene232 extends GameScene {

    public Scene232(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-232");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        
        setSceneText(_l18nBundle.get("scene232"));
        // The visit is recorded before the saves so the persisted progress includes this scene.
        _gameManager.getGameProgress().setSceneVisited(232);

        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        // Listeners are attached before this call, so they are in place whatever the visibility
        // settings do.
        setActionButtonsVisibility(2, false, true );



        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners() {

        Group _root = this.getRoot();


        ImageButton imgBtnChoose01 = _root.findActor("imgBtnChoose01");
        ImageButton imgBtnChoose02 = _root.findActor("imgBtnChoose02");
        ImageButton imgBtnChoose03 = _root.findActor("imgBtnChoose03");
        ImageButton imgBtnChoose04 = _root.findActor("imgBtnChoose04");
        ImageButton imgBtnChoose05 = _root.findActor("imgBtnChoose05");

        // findActor is generic, so no cast is needed here, unlike the death scenes.
        ImageTextButton btnTopRightButton = _root.findActor("TopRightButton");

        imgBtnChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // interfaceLocker is shared by all three listeners, so the first click locks out
                // the other buttons too.
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // The death is saved to the session before switching scenes, so it is already
                    // stored when the next scene loads.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();

                    setSceneForPlayerChoice(256);
                }
            }
        });
        imgBtnChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    _steamAchivments.setAchivment("SHARK");
                    _gameManager.googlePlayServices
                            .unlockAchievement(_gameManager.getAchievementStr("achievementShark"));

                    // Unlike the other choices, this one passes localized text instead of a target
                    // scene number.
                    setSceneForPlayerChoiceWithText( _l18nBundle.get("scene232sub") );
                }
            }
        });
        btnTopRightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // Karma is set here without an explicit session save, unlike the death choice
                    // above.
                    _gameSession.setKarma(GameSession.KarmaTypes.KILLER);

                    setSceneForPlayerChoice(179);
                }
            }
        });

    }

}
