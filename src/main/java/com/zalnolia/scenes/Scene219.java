/*
 * Runs a choice scene with three outcomes. On init it shows the text, marks the scene visited,
 * saves session and progress, attaches handlers, sets visibility with (2, false, true), and fades
 * every actor in over one second. Choice one kills the player and goes to scene 244. Choice two
 * shows sub-text. The top-right button goes to scene 245. Each handler checks and sets the shared
 * interfaceLocker flag, so after one click is accepted the others are ignored.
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

public class Scene219 extends GameScene
{

    public Scene219(Viewport viewport, Batch batch)
    {
        super(viewport, batch);
        this.setSceneName("Scene-219");
        initTextures();
    }

    @Override
    public void initSceneSpecific()
    {
        setSceneText(_l18nBundle.get("scene219"));
        _gameManager.getGameProgress().setSceneVisited(219);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        for(Actor actor : getActors())
        {
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1.0f));
        }
    }

    @Override
    public void initSceneMusic()
    {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners()
    {
        Group root = this.getRoot();
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");
        ImageTextButton imageTopRightButton = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener()
        {
            public void clicked(InputEvent event, float x, float y)
            {
                if (!interfaceLocker)
                {
                    interfaceLocker = true;
                    // The death is written to the session and saved before scene 244 loads, so it
                    // persists.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(244);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener()
        {
            public void clicked(InputEvent event, float x, float y)
            {
                if (!interfaceLocker)
                {
                    interfaceLocker = true;
                    // This choice changes no session state and switches to the sub-text view.
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene219sub"));
                }
            }
        });

        // The top-right handler is attached unconditionally here, unlike scenes that gate it on an
        // item or decision.
        imageTopRightButton.addListener(new ClickListener()
        {
            public void clicked(InputEvent event, float x, float y)
            {
                if (!interfaceLocker)
                {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(245);
                }
            }
        });
    }
}
