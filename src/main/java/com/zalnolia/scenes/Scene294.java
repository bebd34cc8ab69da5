/*
 * Shows a choice scene. It sets the localized text, marks scene 294 as visited, saves both the
 * session and progress, attaches listeners to two of the choice buttons and fades each actor in.
 * The first button marks the player dead and saves the session before it requests scene 299.
 * Scene299 reads isPlayerAlive when it initialises, so its button then takes the death path. The
 * second button requests scene 300. Both listeners share the inherited interfaceLocker flag.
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

public class Scene294 extends GameScene
{
    public Scene294(Viewport viewport, Batch batch)
    {
        super(viewport, batch);
        setSceneName("Scene-294");
        initTextures();
    }

    @Override
    public void initSceneSpecific()
    {
        // The text key uses the scene number, as does setSceneVisited below.
        setSceneText(_l18nBundle.get("scene294"));

        _gameManager.getGameProgress().setSceneVisited(294);
        // The death scenes in this package save only progress, while this scene saves the session
        // as well.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();

        // The choice scenes pass 2 here, and the death scenes pass 0.
        setActionButtonsVisibility(2, false, true);

        for (Actor actor : getActors())
        {
            // Starting at alpha 0 makes the one-second fade go from fully transparent to opaque.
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

        // findActor returns null for a missing name, so a layout without the first two buttons
        // fails at addListener.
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
                    // Only the first click that passes the guard is acted on.
                    interfaceLocker = true;
                    // The death flag is set and saved before the switch, so scene 299 sees a dead
                    // player when it picks its handler.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(299);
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
                    // This path leaves the alive state unchanged.
                    interfaceLocker = true;
                    setSceneForPlayerChoice(300);
                }
            }
        });
    }
}
