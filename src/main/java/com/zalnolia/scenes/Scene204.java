/*
 * Scene 204 marks its visit, saves session and progress, attaches its choice handlers, then picks
 * its text and button layout from the save_man_from_den_of_slug decision before fading all actors
 * in over one second to the fight music. Choice one leads to scene 232. Choice two kills the
 * player, saves the session and leads to scene 233. The help skull and the top-right button get
 * handlers only when that decision is set. The skull grants friend achievements and shows a
 * sub-text, and the top-right button sets HERO karma and leads to scene 193.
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

public class Scene204 extends GameScene {

    public Scene204(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-204");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        _gameManager.getGameProgress().setSceneVisited(204);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();

        // With the decision set, an extra localized fragment is appended straight after the base
        // text with no separator added here, and the second argument to setActionButtonsVisibility
        // becomes true.
        if (_gameSession.getDecision("save_man_from_den_of_slug")) {
            setSceneText(_l18nBundle.get("scene204") + _l18nBundle.get("scene204ch01"));
            setActionButtonsVisibility(2, true, true);
        } else {
            setSceneText(_l18nBundle.get("scene204"));
            setActionButtonsVisibility(2, false, true);
        }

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
        // btnHelpSkull and TopRightButton are looked up even when the decision is false, but their
        // listeners are only added inside the check below.
        ImageButton imageButtonHelp = root.findActor("btnHelpSkull");
        ImageTextButton imageButtonTopRight = root.findActor("TopRightButton");


        imgBtnChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(232);
                }
            }
        });

        imgBtnChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The save after setPlayerDie writes the death into the session before scene
                    // 233 loads.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(233);
                }
            }
        });

        // The same decision is read again here and in initSceneSpecific. If it changed between the
        // two reads, the text and the attached handlers would not match.
        if (_gameSession.getDecision("save_man_from_den_of_slug")) {
            imageButtonHelp.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        _steamAchivments.setAchivment("MYSTERY_FRIEND");
                        _steamAchivments.setAchivment("SHARK");
                        _gameManager.googlePlayServices.unlockAchievement(
                                _gameManager.getAchievementStr("achievementMysteryFriend")
                        );
                        _gameManager.googlePlayServices.unlockAchievement(
                                _gameManager.getAchievementStr("achievementShark")
                        );
                        // achMysteryFriend is set before getIsGetHelpFromAllFriends is asked, so
                        // that check already sees the flag set.
                        _gameProgress.achMysteryFriend = true;
                        if (_gameProgress.getIsGetHelpFromAllFriends()) {
                            _gameManager.googlePlayServices.unlockAchievement(
                                    _gameManager.getAchievementStr("achievementYouOweThemAll")
                            );
                        }
                        setSceneForPlayerChoiceWithText(_l18nBundle.get("scene204sub"));
                    }
                }
            });

            imageButtonTopRight.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                        setSceneForPlayerChoice(193);
                    }

                }
            });
        }
    }
}
