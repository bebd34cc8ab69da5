/*
 * Shows a death scene. It sets the localized text, records scene 301 as visited, saves progress
 * and fades each actor in. It lowers the top-right button by one height and gives it a handler
 * picked from the session's alive state at initialisation. Scene296's first button marks the
 * player dead and saves before requesting this scene, so that path reaches setSceneForPlayerDeath.
 * An alive player returns to scene 296. The inherited interfaceLocker flag lets just one click
 * proceed.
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

public class Scene301 extends GameScene
{
    public Scene301(Viewport viewport, Batch batch)
    {
        super(viewport, batch);
        setSceneName("Scene-301");
        initTextures();
    }

    @Override
    public void initSceneSpecific()
    {
        // The bundle key and the visited number both follow the scene number.
        setSceneText(_l18nBundle.get("scene301"));

        //player died here press button to go menu
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(301);
        _gameManager.gameProgressSave();

        // This passes 0, where the choice scenes pass 2.
        setActionButtonsVisibility(0, false, true);

        // The choice is made once here, so later changes to the alive state are not seen by the
        // button.
        ClickListener menuBtnClickListener;
        if (_gameSession.isPlayerAlive())
        {
            menuBtnClickListener = new ClickListener()
            {
                @Override
                public void clicked(InputEvent event, float x, float y)
                {
                    if (!interfaceLocker)
                    {
                        // The lock is set before the transition, so further taps are ignored.
                        interfaceLocker = true;
                        setSceneForPlayerChoice(296);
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

        // This throws if the actor is missing or is not an ImageTextButton.
        ImageTextButton imageButtonTopRight =
            (ImageTextButton) getRoot().findActor("TopRightButton");
        // The button moves down by its height: a y of 300 with a height of 100 becomes 200.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(),
            imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        for (Actor actor : getActors())
        {
            // Resetting alpha to 0 lets fadeIn show a full one-second fade.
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
