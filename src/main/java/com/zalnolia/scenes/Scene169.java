/*
 * Presents a choice scene whose content depends on the session's "cerebrus" decision. It marks
 * scene 169 as visited, saves the session and progress, registers handlers, and then picks the
 * text and button visibility from that decision. Choices one and two always lead to scenes 199 and
 * 200. Only when the decision is true do the help button and the top-right button get handlers.
 * The help button unlocks achievements and shows follow-up text; the top-right button records hero
 * karma and goes to scene 193.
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

public class Scene169 extends GameScene {
    public Scene169(Viewport _viewport, Batch _batch) {
        super(_viewport, _batch);

        setSceneName("Scene-169");
        initTextures();

    }

    @Override
    public void initSceneSpecific() {

        //Set current scene visited to map
        _gameManager.getGameProgress().setSceneVisited(169);

        //save game progress
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        //enable buttons
        setChoiceInputListeners();

        // When the decision is true, the extra passage is appended to the base text and the second
        // visibility argument is true. Otherwise only the base text shows and that argument is
        // false.
        if(_gameSession.getDecision("cerebrus")) {
            setSceneText(_l18nBundle.get("scene169") + _l18nBundle.get("scene169ch01"));
            setActionButtonsVisibility(2, true, true);
        }else {
            setSceneText(_l18nBundle.get("scene169"));
            setActionButtonsVisibility(2, false, true);
        }


        //Set visibility effect (Fading In)
        for(Actor actor : getActors()){
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    /**
     * Sets InputListeners for user interactive elements like button's etc.
     */
    private void setChoiceInputListeners(){
        Group root = getRoot();

        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");
        // The help button is looked up in all cases, but its handler is attached only in the
        // branch below.
        ImageButton imageButtonHelp = root.findActor("btnHelpSkull");

        //Top right button init
        final ImageTextButton imageTopRightButton = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker){
                    interfaceLocker = true;
                    setSceneForPlayerChoice(199);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker){
                    interfaceLocker = true;
                    setSceneForPlayerChoice(200);
                }
            }
        });

        // The same decision is read again here, so these two handlers exist exactly when the extra
        // passage is shown. When the decision is false, neither the help button nor the top-right
        // button gets a handler from this scene.
        if(_gameSession.getDecision("cerebrus")) {
            imageButtonHelp.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!interfaceLocker){
                        interfaceLocker = true;

                        // The achievement is reported to Steam, then Google Play, then the local
                        // progress flag, all before the scene changes.
                        _steamAchivments.setAchivment("DOG_GUARD");
                        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementDogGuardian"));
                        _gameProgress.achDogGuard = true;
                        // achDogGuard is already true when this check runs, because it is set on
                        // the line just above.
                        if(_gameProgress.getIsGetHelpFromAllFriends()){
                            _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementYouOweThemAll"));
                        }

                        // Follow-up text is shown only after every achievement call has returned.
                        setSceneForPlayerChoiceWithText(_l18nBundle.get("scene169sub"));
                    }
                }
            });

            imageTopRightButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;

                        // Hero karma is recorded before moving to scene 193.
                        _gameSession.setKarma(GameSession.KarmaTypes.HERO);

                        setSceneForPlayerChoice(193);
                    }
                }
            });
        }
    }
}
