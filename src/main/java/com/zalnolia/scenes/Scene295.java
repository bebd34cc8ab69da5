/*
 * Shows a death scene. It sets the localized text, records scene 295 as visited, saves progress
 * and moves the top-right button down by its own height. It gives that button a handler chosen
 * from the session's alive state at initialisation, then fades each actor in over one second. An
 * alive player is sent back to scene 289, and otherwise setSceneForPlayerDeath takes over. Both
 * handlers guard on the shared interfaceLocker flag.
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

public class Scene295 extends GameScene
{
    public Scene295(Viewport viewport, Batch batch)
    {
        super(viewport, batch);
        setSceneName("Scene-295");
        initTextures();
    }

    @Override
    public void initSceneSpecific()
    {
        // The key and the visited number both track the scene number and must change together.
        setSceneText(_l18nBundle.get("scene295"));

        //player died here press button to go menu
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(295);
        _gameManager.gameProgressSave();

        // The death scenes pass 0 here, where the choice scenes pass 2.
        setActionButtonsVisibility(0, false, true);

        // This is evaluated once, so the branch reflects the alive state at the moment the scene
        // initialises.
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
                        // The lock is set before the transition so that repeated taps cannot
                        // trigger it twice.
                        interfaceLocker = true;
                        setSceneForPlayerChoice(289);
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

        // A missing or differently typed actor named "TopRightButton" makes the cast or the
        // setPosition call throw.
        ImageTextButton imageButtonTopRight =
            (ImageTextButton) getRoot().findActor("TopRightButton");
        // The new y is the old y minus the height, for example 500 − 60 = 440.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(),
            imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        for (Actor actor : getActors())
        {
            // Without zeroing alpha first, an already opaque actor would show no visible fade.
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
