/*
 * Runs a fight scene with two choices and no help or top-right handler. On init it shows the text,
 * marks the scene visited, saves session and progress, attaches the two handlers, sets visibility
 * with (2, false, true), and fades every actor in over one second. Choice one kills the player and
 * goes to scene 242. Choice two sets KILLER karma and goes to scene 243. Both handlers check and
 * set interfaceLocker, so only the first accepted click acts.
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
import com.zalnolia.game.GameSession;

public class Scene218 extends GameScene
{

    public Scene218(Viewport viewport, Batch batch)
    {
        super(viewport, batch);
        this.setSceneName("Scene-218");
        initTextures();
    }

    @Override
    public void initSceneSpecific()
    {
        setSceneText(_l18nBundle.get("scene218"));
        _gameManager.getGameProgress().setSceneVisited(218);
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
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners()
    {
        Group root = this.getRoot();
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener()
        {
            public void clicked(InputEvent event, float x, float y)
            {
                if (!interfaceLocker)
                {
                    interfaceLocker = true;
                    // The session is saved right after the death flag, before leaving, so the
                    // death is stored before scene 242 loads.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(242);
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
                    // Karma is changed in memory only. No save follows in this handler before the
                    // switch to scene 243.
                    _gameSession.setKarma(GameSession.KarmaTypes.KILLER);
                    setSceneForPlayerChoice(243);
                }
            }
        });
    }
}
