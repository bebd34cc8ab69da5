/*
 * Scene 229 marks itself visited, saves the session and progress, and attaches its choice
 * listeners. It then picks its text and action-button setup from two session decisions, checked in
 * a fixed order. Choice 1 records the player's death and leads to scene 252, and choice 2 leads to
 * scene 253. The skull-help button leads to scene 254 or 255 only when one of those decisions is
 * set; on the way it unlocks achievements and sets HERO karma. Every actor then fades in from
 * transparent.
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
import com.zalnolia.game.GameSession;

public class Scene229 extends GameScene {

    public Scene229(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-229");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {


        // The visit is recorded before the two saves below, so the saved progress already counts
        // this scene.
        _gameManager.getGameProgress().setSceneVisited(229);

        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();

        // "save_the_hawk" is tested before "help_alien_zet", so a session holding both gets the
        // hawk text here and the scene 254 listener in setChoiceInputListeners.
        if ( _gameSession.getDecision("save_the_hawk") ) {
            // The branch-specific paragraph is appended to the shared scene text rather than
            // replacing it.
            setSceneText(_l18nBundle.get("scene229") + _l18nBundle.get("scene229ch01"));
            // The second boolean is true in exactly the two cases where the skull button gets a
            // listener, and false in the fallback below.
            setActionButtonsVisibility(2, true, true );
        } else if ( _gameSession.getDecision("help_alien_zet") ) {
            setSceneText(_l18nBundle.get("scene229") + _l18nBundle.get("scene229ch02"));
            setActionButtonsVisibility(2, true, true );
        } else {
            setSceneText(_l18nBundle.get("scene229"));
            setActionButtonsVisibility(2, false, true );
        }

        // Alpha is forced to 0 before fadeIn, so each actor animates from fully transparent to
        // opaque over one second instead of starting from its current colour.
        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    /**
     * Looks up the buttons by actor name in the root group and attaches one click listener per
     * active choice; the skull listener depends on the session decisions.
     */
    private void setChoiceInputListeners() {

        Group _root = this.getRoot();


        ImageButton imgBtnChoose01 = _root.findActor("imgBtnChoose01");
        ImageButton imgBtnChoose02 = _root.findActor("imgBtnChoose02");
        ImageButton imgBtnChoose03 = _root.findActor("imgBtnChoose03");
        ImageButton imgBtnChoose04 = _root.findActor("imgBtnChoose04");
        ImageButton imgBtnChoose05 = _root.findActor("imgBtnChoose05");
        ImageButton btnHelpSkull = _root.findActor("btnHelpSkull");

        imgBtnChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The shared interfaceLocker flag makes only the first click act; later clicks on
                // any guarded button are ignored while it is set.
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // The death is written to the session and saved before leaving, so the saved
                    // state already shows the player dead.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();

                    setSceneForPlayerChoice(252);
                }
            }
        });
        imgBtnChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoice(253);
                }
            }
        });

        // This uses the same decision order as initSceneSpecific. If neither decision is set,
        // btnHelpSkull gets no listener and clicking it does nothing.
        if ( _gameSession.getDecision("save_the_hawk") ) {
            btnHelpSkull.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;

                        // Both branches unlock the same achievement on both achievement services
                        // before branching to different scenes.
                        _steamAchivments.setAchivment("SUCCUBUS");
                        _gameManager.googlePlayServices
                                .unlockAchievement(_gameManager.getAchievementStr("achievementSuccubus"));

                        // This progress flag is the only side effect that differs from the
                        // "help_alien_zet" branch, apart from the target scene.
                        _gameProgress.achSniperShoot = true;

                        // The extra achievement is unlocked only when progress reports help from
                        // all friends; otherwise only the succubus achievement is granted.
                        if ( _gameProgress.getIsGetHelpFromAllFriends() ) {
                            _gameManager.googlePlayServices
                                    .unlockAchievement(_gameManager.getAchievementStr("achievementYouOweThemAll"));
                        }

                        _gameSession.setKarma(GameSession.KarmaTypes.HERO);

                        setSceneForPlayerChoice(254);
                    }
                }
            });
        } else if ( _gameSession.getDecision("help_alien_zet") ) {
            btnHelpSkull.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;

                        _steamAchivments.setAchivment("SUCCUBUS");
                        _gameManager.googlePlayServices
                                .unlockAchievement(_gameManager.getAchievementStr("achievementSuccubus"));

                        // This mirrors the hawk branch, but it sets the UFO shield flag and moves
                        // to scene 255.
                        _gameProgress.achUfoShield = true;

                        if ( _gameProgress.getIsGetHelpFromAllFriends() ) {
                            _gameManager.googlePlayServices
                                    .unlockAchievement(_gameManager.getAchievementStr("achievementYouOweThemAll"));
                        }

                        _gameSession.setKarma(GameSession.KarmaTypes.HERO);

                        setSceneForPlayerChoice(255);
                    }
                }
            });
        }
    }
}
