/*
 * Shows a death scene. It sets the localized text, records scene 299 as visited, saves progress
 * and fades each actor in. It lowers the top-right button by its height and attaches one of two
 * handlers chosen from the session's alive state at initialisation. When the first choice of
 * Scene294 led here, the player was marked dead and saved first, so the click goes to
 * setSceneForPlayerDeath. An alive player instead returns to scene 294. The shared interfaceLocker
 * flag admits one click.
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

public class Scene299 extends GameScene
{
    public Scene299(Viewport viewport, Batch batch)
    {
        super(viewport, batch);
        setSceneName("Scene-299");
        initTextures();
    }

    @Override
    public void initSceneSpecific()
    {
        // Changing the scene number means changing this key and setSceneVisited together.
        setSceneText(_l18nBundle.get("scene299"));

        //player died here press button to go menu
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(299);
        _gameManager.gameProgressSave();

        // This passes 0, where the choice scenes pass 2.
        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;
        // The check is made once, so the handler reflects the state at initialisation.
        if (_gameSession.isPlayerAlive())
        {
            menuBtnClickListener = new ClickListener()
            {
                @Override
                public void clicked(InputEvent event, float x, float y)
                {
                    if (!interfaceLocker)
                    {
                        // The lock is set before the transition so that repeated taps do nothing.
                        interfaceLocker = true;
                        setSceneForPlayerChoice(294);
                    }
                }
            };
        }
        else
        {
            menuBtnClickListener = new ClickListener()
            {
                @Override
                public void clicked(InputEvent event, float x, float y)
                {
                    if (!interfaceLocker)
                    {
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }
            };
        }

        // A null result or a wrongly typed actor here makes the next line throw.
        ImageTextButton imageButtonTopRight =
            (ImageTextButton) getRoot().findActor("TopRightButton");
        // This subtracts the height from y, so a y of 400 with a height of 50 gives 350.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(),
            imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        for (Actor actor : getActors())
        {
            // Alpha is reset so that fadeIn always runs from 0 to 1 over one second.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic()
    {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }

}
