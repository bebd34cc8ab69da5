/*
 * Runs a plain choice scene. On init it marks the scene visited, saves session and progress,
 * attaches click handlers and sets button visibility with (2, false, true), then fades every actor
 * in over one second. The first choice and the top-right button both lead to scene 239, and the
 * second choice shows sub-text. All three handlers share the interfaceLocker guard, so only the
 * first accepted click acts.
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

public class Scene216 extends GameScene
{

    public Scene216(Viewport viewport, Batch batch)
    {
        super(viewport, batch);
        this.setSceneName("Scene-216");
        initTextures();
    }

    @Override
    public void initSceneSpecific()
    {
        setSceneText(_l18nBundle.get("scene216"));
        _gameManager.getGameProgress().setSceneVisited(216);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        // Handlers are attached before the visibility call. The top-right handler is attached
        // whatever visibility is set.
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

        // Goes to scene 239 without recording a decision.
        imageButtonChoose01.addListener(new ClickListener()
        {
            public void clicked(InputEvent event, float x, float y)
            {
                if (!interfaceLocker)
                {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(239);
                }
            }
        });

        // Stays in place through the sub-text view rather than jumping to a numbered scene.
        imageButtonChoose02.addListener(new ClickListener()
        {
            public void clicked(InputEvent event, float x, float y)
            {
                if (!interfaceLocker)
                {
                    interfaceLocker = true;
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene216sub"));
                }
            }
        });

        // This handler leads to the same scene 239 as the first choice.
        imageTopRightButton.addListener(new ClickListener()
        {
            public void clicked(InputEvent event, float x, float y)
            {
                if (!interfaceLocker)
                {
                    interfaceLocker = true;
					// Recording "read_note_about_necro" is the only difference from the first
					// choice, so scene 239 can be reached with or without this flag.
					_gameSession.setDecision("read_note_about_necro");
                    setSceneForPlayerChoice(239);
                }
            }
        });
    }
}
