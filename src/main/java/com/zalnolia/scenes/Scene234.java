/*
 * Scene 234 records its visit, saves the session and progress, and offers three exits. Choice 1
 * records the player's death, saves, and leads to scene 257. Choice 2 unlocks the Zet-friend
 * achievement and continues with the localized "scene234sub" text. The top-right button records
 * the "help_alien_zet" decision and goes to scene 201. That decision is later read by Scene229 to
 * unlock its UFO branch. All actors fade in over one second.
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

public class Scene234 extends GameScene {

    public Scene234(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-234");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {

        setSceneText(_l18nBundle.get("scene234"));
        // The visit is marked before both saves so the stored progress already lists this scene.
        _gameManager.getGameProgress().setSceneVisited(234);

        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        // Listener setup runs first, so the buttons are wired before visibility is applied.
        setActionButtonsVisibility(2, false, true );



        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {

        Group _root = this.getRoot();


        ImageButton imgBtnChoose01 = _root.findActor("imgBtnChoose01");
        ImageButton imgBtnChoose02 = _root.findActor("imgBtnChoose02");
        ImageButton imgBtnChoose03 = _root.findActor("imgBtnChoose03");
        ImageButton imgBtnChoose04 = _root.findActor("imgBtnChoose04");
        ImageButton imgBtnChoose05 = _root.findActor("imgBtnChoose05");

        ImageTextButton btnTopRightButton = _root.findActor("TopRightButton");

        imgBtnChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Setting the shared interfaceLocker flag ignores further clicks on any of the
                // three buttons.
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // The session is saved right after the death is recorded, so the death
                    // survives the scene change.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();

                    setSceneForPlayerChoice(257);
                }
            }
        });
        imgBtnChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // The same achievement is reported to both achievement services before moving
                    // on.
                    _steamAchivments.setAchivment("ZET_FRIEND");
                    _gameManager.googlePlayServices
                            .unlockAchievement(_gameManager.getAchievementStr("achievementZetFriend"));

                    // This choice continues with localized text instead of a numbered scene.
                    setSceneForPlayerChoiceWithText( _l18nBundle.get("scene234sub") );
                }
            }
        });
        btnTopRightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // The decision is stored in the session without saving here. Scene229 reads it
                    // later, but only if no "save_the_hawk" decision takes priority there.
                    _gameSession.setDecision("help_alien_zet");

                    setSceneForPlayerChoice(201);
                }
            }
        });

    }
}
