/*
 * Shows a choice scene. It sets the localized text, marks scene 300 as visited, saves the session
 * and progress, attaches listeners to two choice buttons and fades each actor in. Scene294's
 * second button leads here. From here, the first button marks the player dead, saves the session
 * and requests scene 305. The second requests scene 306 with the alive state unchanged. Both
 * listeners guard on the inherited interfaceLocker flag, so only one choice is acted on.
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

public class Scene300 extends GameScene
{
    public Scene300(Viewport viewport, Batch batch)
    {
        super(viewport, batch);
        setSceneName("Scene-300");
        initTextures();
    }

    @Override
    public void initSceneSpecific()
    {
        // The key and setSceneVisited both use the scene number and must stay in step.
        setSceneText(_l18nBundle.get("scene300"));

        _gameManager.getGameProgress().setSceneVisited(300);
        // The session is saved alongside progress here, whereas the death scenes save only
        // progress.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();

        // The choice scenes pass 2, and the death scenes pass 0.
        setActionButtonsVisibility(2, false, true);

        for (Actor actor : getActors())
        {
            // Zeroing alpha first means the one-second fadeIn covers the full range for every
            // listed actor.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic()
    {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.ENDING_HERO);
    }

    private void setChoiceInputListeners()
    {
        Group root = getRoot();

        // findActor gives null for an absent name, so addListener throws if the first or second
        // button is missing.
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
                    // Locking first prevents a double tap from starting two transitions.
                    interfaceLocker = true;
                    // Saving right after setPlayerDie makes the dead state persist before scene
                    // 305 is requested.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(305);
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
                    // This choice does not change whether the player is alive.
                    interfaceLocker = true;
                    setSceneForPlayerChoice(306);
                }
            }
        });

    }

}
