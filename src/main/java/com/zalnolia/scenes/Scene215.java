/*
 * Plays a success scene. On init it saves session and progress, sets the MAESTRO achievement on
 * Steam and Google Play, and wires the top-right button to scene 210. Actors fade in over 1.5
 * seconds. After a 2-second delay queued on the stage, the top-right button slides down by its own
 * height over one second.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;

public class Scene215 extends GameScene
{

    public Scene215(Viewport viewport, Batch batch)
    {
        super(viewport, batch);
        this.setSceneName("Scene-215");
        initTextures();
    }

    @Override
    public void initSceneSpecific()
    {
        setSceneText(_l18nBundle.get("scene215"));

        setTopRightLabelText(_l18nBundle.get("inGameMenuWarningLabelContinue"));

        _gameManager.getGameProgress().setSceneVisited(215);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // Both achievement calls run unconditionally each time this scene initializes, not only on
        // the first visit.
        _steamAchivments.setAchivment("MAESTRO");
        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementMaestro"));

        setInputListeners();
        setActionButtonsVisibility(0, false, true);

        for(Actor actor : getActors())
        {
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1.5f));
        }

        // The 2-second delay is longer than the 1.5-second fade, so the slide begins after the
        // fade has finished. The button is looked up by name inside the runnable, when the delay
        // ends.
        this.addAction(Actions.sequence(
                Actions.delay(2.0f),
                Actions.run(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ImageTextButton imageTextBtnTopRight = (ImageTextButton)Scene215.this.getRoot().findActor("TopRightButton");
                        // moveBy is relative: with height 60, the button ends 60 units below where
                        // it was when the action started.
                        imageTextBtnTopRight.addAction(Actions.sequence(
                                Actions.moveBy(0, imageTextBtnTopRight.getHeight() * -1.0f, 1.0f)));
                    }
                })));
    }

    @Override
    public void initSceneMusic()
    {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setInputListeners()
    {
        ImageTextButton imageTextBtnTopRight = (ImageTextButton)this.getRoot().findActor("TopRightButton");

        // The handler is attached during init, before the slide, and the interfaceLocker check
        // limits it to one accepted click.
        imageTextBtnTopRight.addListener(new ClickListener()
        {
            public void clicked(InputEvent event, float x, float y)
            {
                if (!interfaceLocker)
                {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(210);
                }
            }
        });
    }
}
