/*
 * Runs a fight scene whose help option depends on the session decision "help_ghost_in_the_shell".
 * On init it marks the scene visited, saves session and progress, attaches handlers, and picks the
 * text and help visibility from that decision. Every actor then fades in over one second. Choice
 * one kills the player and goes to scene 240, and choice two goes to scene 241. The help and
 * top-right handlers exist only when the decision was made. All handlers share the interfaceLocker
 * guard.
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

//помощь ghost in the shell
public class Scene217 extends GameScene
{

    public Scene217(Viewport viewport, Batch batch)
    {
        super(viewport, batch);
        this.setSceneName("Scene-217");
        initTextures();
    }

    @Override
    public void initSceneSpecific()
    {
        _gameManager.getGameProgress().setSceneVisited(217);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        setChoiceInputListeners();

        // Both branches use (2, x, true), where the second argument follows the decision. With the
        // decision, the "scene217ch01" suffix is appended to the base text; without it, the base
        // text is shown alone.
        if(_gameSession.getDecision("help_ghost_in_the_shell"))
        {
            setSceneText(_l18nBundle.get("scene217") + _l18nBundle.get("scene217ch01"));
            setActionButtonsVisibility(2, true, true);
        }
        else{
            setSceneText(_l18nBundle.get("scene217"));
            setActionButtonsVisibility(2, false, true);
        }

        for(Actor actor : getActors())
        {
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1.0f));
        }
    }

    @Override
    public void initSceneMusic()
    {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners()
    {
        Group root = this.getRoot();
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");
        ImageButton imageButtonHelp = root.findActor("btnHelpSkull");
        ImageTextButton imageTopRightButton = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener()
        {
            public void clicked(InputEvent event, float x, float y)
            {
                if (!interfaceLocker)
                {
                    interfaceLocker = true;
                    // The session is saved right after the player is marked dead and before the
                    // scene switch, so the death is stored before scene 240 loads.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(240);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener()
        {
            public void clicked(InputEvent event, float x, float y)
            {
                if (!interfaceLocker)
                {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(241);
                }
            }
        });

        // This repeats the decision check from initSceneSpecific. Without the decision, neither
        // the help nor the top-right button gets a handler from this method.
        if(_gameSession.getDecision("help_ghost_in_the_shell"))
        {
            imageButtonHelp.addListener(new ClickListener()
            {
                public void clicked(InputEvent event, float x, float y)
                {
                    if (!interfaceLocker)
                    {
                        interfaceLocker = true;
                        // Two achievements are set on Steam and the matching two are unlocked
                        // through Google Play on the same click.
                        _steamAchivments.setAchivment("GHOST_GUARD");
                        _steamAchivments.setAchivment("WILD_FLOWER");
                        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementGhostGuardian"));
                        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementWildFlower"));
                        // The ghost-guard flag on the progress object is set before the
                        // all-friends check below runs.
                        _gameProgress.achGhostGuard = true;
                        // The extra achievement is unlocked only when the progress object reports
                        // help from all friends. Otherwise the click continues to the sub-text
                        // with no further unlock.
                        if(_gameProgress.getIsGetHelpFromAllFriends()){
                            _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementYouOweThemAll"));
                        }
                        setSceneForPlayerChoiceWithText(_l18nBundle.get("scene217sub"));
                    }
                }
            });

            imageTopRightButton.addListener(new ClickListener()
            {
                public void clicked(InputEvent event, float x, float y)
                {
                    if (!interfaceLocker)
                    {
                        interfaceLocker = true;
                        // Karma is set to HERO before the switch to scene 179.
                        _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                        setSceneForPlayerChoice(179);
                    }
                }
            });
        }
    }
}
