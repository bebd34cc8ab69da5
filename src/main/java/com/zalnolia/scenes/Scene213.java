/*
 * Runs a fight scene whose options depend on whether the session holds the "mirror" item. On init
 * it marks the scene visited, saves session and progress, attaches click handlers, picks the text
 * and button visibility from the mirror flag, and fades every actor in over one second. Each
 * handler checks and then sets the shared interfaceLocker flag, so once one choice is accepted the
 * other handlers do nothing; no code in this class clears it.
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

public class Scene213 extends GameScene
{
    public Scene213(Viewport viewport, Batch batch)
    {
        super(viewport, batch);
        this.setSceneName("Scene-213");
        initTextures();
    }

    @Override
    public void initSceneSpecific()
    {
        // Progress and session are saved before any handler is attached, so the visit is stored
        // whatever the player does next.
        _gameManager.getGameProgress().setSceneVisited(213);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        setChoiceInputListeners();

        // Both branches start from the shared "scene213" string and add one suffix; only the
        // second visibility argument follows the mirror flag, giving (1, true, true) with the item
        // and (1, false, true) without it.
        if(_gameSession.getItem("mirror"))
        {
            setSceneText(_l18nBundle.get("scene213") + _l18nBundle.get("scene213ch01"));
            setActionButtonsVisibility(1, true, true);
        }
        else{
            setSceneText(_l18nBundle.get("scene213") + _l18nBundle.get("scene213ch00"));
            setActionButtonsVisibility(1, false, true);
        }

        // Alpha is set to zero first because fadeIn runs from the current alpha up to 1; an actor
        // already at alpha 1 would show no transition.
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

        // The first choice goes straight to scene 238 and changes no session state.
        imageButtonChoose01.addListener(new ClickListener()
        {
            public void clicked(InputEvent event, float x, float y)
            {
                if (!interfaceLocker)
                {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(238);
                }
            }
        });

        // This repeats the mirror check from initSceneSpecific. Without the item, this method
        // attaches no handler to the help or top-right button.
        if(_gameSession.getItem("mirror"))
        {
            imageButtonHelp.addListener(new ClickListener()
            {
                public void clicked(InputEvent event, float x, float y)
                {
                    if (!interfaceLocker)
                    {
                        interfaceLocker = true;
                        // The achievement is set on the Steam side and unlocked through Google
                        // Play before the view switches to the sub-text.
                        _steamAchivments.setAchivment("BURATINO_ZOMBIE");
                        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementTimbernator"));
                        setSceneForPlayerChoiceWithText(_l18nBundle.get("scene213sub"));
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
                        // Karma is set to HERO before the switch to scene 175, so the next scene
                        // already sees the new value.
                        _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                        setSceneForPlayerChoice(175);
                    }
                }
            });
        }
    }
}
