/*
 * Shows a death scene. It sets the localized text, records scene 297 as visited, saves progress
 * and fades each actor in. It shifts the top-right button down one button-height and attaches a
 * click handler chosen once from the session's alive state. If the player is alive, the click goes
 * back to scene 292, and otherwise to setSceneForPlayerDeath. The inherited interfaceLocker flag,
 * shared with the rest of the scene, lets only the first accepted click act.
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

public class Scene297 extends GameScene
{
    public Scene297(Viewport viewport, Batch batch)
    {
        super(viewport, batch);
        setSceneName("Scene-297");
        initTextures();
    }

    @Override
    public void initSceneSpecific()
    {
        // The scene number appears both in this key and in setSceneVisited, so both need updating
        // together.
        setSceneText(_l18nBundle.get("scene297"));

        //player died here press button to go menu
        setTopRightTextForDeathScene();

        _gameManager.getGameProgress().setSceneVisited(297);
        _gameManager.gameProgressSave();

        // This passes 0, where the choice scenes pass 2.
        setActionButtonsVisibility(0, false, true);

        // The alive check runs at initialisation, not at click time.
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
                        // Locking before the transition stops double taps from requesting the
                        // scene twice.
                        interfaceLocker = true;
                        setSceneForPlayerChoice(292);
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

        // This throws if no "TopRightButton" exists or if it is not an ImageTextButton.
        ImageTextButton imageButtonTopRight =
            (ImageTextButton) getRoot().findActor("TopRightButton");
        // The button drops by its height: with y at 700 and a height of 90 it lands at 610.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(),
            imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        setLivesAnimationForDeathScene();

        for (Actor actor : getActors())
        {
            // Zeroing alpha gives fadeIn a starting point of 0, so the one-second fade covers the
            // whole range.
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
