/*
 * Shows a choice scene. It sets the localized text, marks scene 298 as visited, saves the session
 * and progress, attaches listeners to two choice buttons and fades each actor in. The first button
 * calls setPlayerDie and saves the session before it requests scene 303. The second button
 * requests scene 304 without touching the alive state. Both listeners check and set the inherited
 * interfaceLocker flag, so one accepted click ends input handling for these buttons while the flag
 * stays true.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;

public class Scene298 extends GameScene
{
    public Scene298(Viewport viewport, Batch batch)
    {
        super(viewport, batch);
        setSceneName("Scene-298");
        initTextures();
    }

    @Override
    public void initSceneSpecific()
    {
        // The text key and the visited number both mirror the scene number.
        setSceneText(_l18nBundle.get("scene298"));

        _gameManager.getGameProgress().setSceneVisited(298);
        // Unlike the death scenes, this scene saves the session as well as progress.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();

        // The choice scenes pass 2, and the death scenes pass 0.
        setActionButtonsVisibility(2, false, true);

        for (Actor actor : getActors())
        {
            // Starting from alpha 0 ensures that the one-second fade is visible even for actors
            // that were opaque.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic()
    {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.ENDING_COWARD);
    }

    private void setChoiceInputListeners()
    {
        Group root = getRoot();

        // Each lookup returns null for a missing name, so a missing first or second button throws
        // at addListener.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                if (!interfaceLocker)
                {
                    // The lock goes first, which keeps a quick second tap from repeating the
                    // transition.
                    interfaceLocker = true;
                    // The death flag is saved before the switch, so the next scene starts from the
                    // saved dead state.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(303);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                if (!interfaceLocker)
                {
                    // This choice leaves the player's alive state as it is.
                    interfaceLocker = true;
                    setSceneForPlayerChoice(304);
                }
            }
        });

    }

}
