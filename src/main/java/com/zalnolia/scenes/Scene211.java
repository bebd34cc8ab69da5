/*
 * Runs a fight-theme scene whose options depend on whether the session holds the skeleton_sword
 * item. It marks scene 211 visited, saves session and progress, attaches listeners, then picks
 * text and button flags from that item and fades all actors in. The first choice kills the player
 * and saves the session before going to scene 236; the second goes to 237. With the sword, a help
 * button unlocks an achievement on both services and shows extra text, and the top-right button
 * sets HERO karma and goes to scene 157.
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

public class Scene211 extends GameScene {

    public Scene211(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-211");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        _gameManager.getGameProgress().setSceneVisited(211);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();

        // This check and the one in setChoiceInputListeners read the same item, so the appended
        // scene211ch01 text, the true second flag and the extra listeners go together.
        if (_gameSession.getItem("skeleton_sword")) {
            setSceneText(_l18nBundle.get("scene211") + _l18nBundle.get("scene211ch01"));
            setActionButtonsVisibility(2, true, true);
        } else {
            setSceneText(_l18nBundle.get("scene211"));
            setActionButtonsVisibility(2, false, true);
        }

        for (Actor actor : this.getActors()) {
            // Alpha 0 first, so each actor fades in from invisible over one second.
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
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
        final ImageButton imageButtonHelp = root.findActor("btnHelpSkull");
        final ImageTextButton imageTopRightButton = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // The death is saved at once, before the switch, because the entry save ran
                    // while the player was still alive.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(236);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoice(237);
                }
            }
        });

        // Without the sword, the help and top-right buttons get no listener from this class.
        if (_gameSession.getItem("skeleton_sword")) {

            imageButtonHelp.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;

                            // Both achievement calls run before the text is shown; the Google Play
                            // id is looked up by the achievementIronHolem key.
                            _steamAchivments.setAchivment("IRON_HOLEM");
                            _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementIronHolem"));

                        setSceneForPlayerChoiceWithText(_l18nBundle.get("scene211sub"));
                    }
                }
            });

            imageTopRightButton.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;

                        _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                        setSceneForPlayerChoice(157);
                    }
                }
            });
        }
    }
}
