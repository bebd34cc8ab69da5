/*
 * Shows a death scene. It sets the localized text, records scene 293 as visited, saves progress,
 * wires the top-right button to one of two click handlers and fades in each actor returned by
 * getActors. The handler depends on whether the session reports the player alive when the scene
 * initialises. Both handlers share the inherited interfaceLocker flag, so once a click gets past
 * the guard, later clicks do nothing while the flag stays true.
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

public class Scene293 extends GameScene
{
    public Scene293(Viewport viewport, Batch batch)
    {
        super(viewport, batch);
        setSceneName("Scene-293");
        initTextures();
    }

    @Override
    public void initSceneSpecific()
    {
        // The bundle key and the visited number below both follow the scene number, so renumbering
        // the scene means changing both.
        setSceneText(_l18nBundle.get("scene293"));

        //player died here press button to go menu
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(293);
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        // The handler is fixed here at initialisation, so a later change to the alive state does
        // not swap it.
        ClickListener menuBtnClickListener;
        // An alive player returns to scene 287, and a dead one goes to setSceneForPlayerDeath.
        if (_gameSession.isPlayerAlive())
        {
            menuBtnClickListener = new ClickListener()
            {
                @Override
                public void clicked(InputEvent event, float x, float y)
                {
                    if (!interfaceLocker)
                    {
                        // Setting the flag before the scene change keeps a second tap from
                        // starting another transition.
                        interfaceLocker = true;
                        setSceneForPlayerChoice(287);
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

        // findActor returns null when no actor has this name, and the cast fails if the actor is
        // of another type.
        ImageTextButton imageButtonTopRight =
            (ImageTextButton) getRoot().findActor("TopRightButton");
        // This moves the button down by its own height: a y of 600 with a height of 80 becomes
        // 520.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(),
            imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        for (Actor actor : getActors())
        {
            // Alpha is zeroed first so that fadeIn runs from 0 to 1 over one second instead of
            // from the current alpha.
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
