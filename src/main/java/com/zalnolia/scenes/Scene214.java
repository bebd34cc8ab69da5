/*
 * Builds an outcome screen with a single top-right button whose click action is fixed at init by
 * whether the session player is alive: a living player goes to scene 184, a dead one to the death
 * flow. Only game progress is saved here, not the session. The button is shifted down, the lives
 * animation is started, and then every actor fades in over one second.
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

// убил/мертв
public class Scene214 extends GameScene
{

    public Scene214(Viewport viewport, Batch batch)
    {
        super(viewport, batch);
        this.setSceneName("Scene-214");
        initTextures();
    }

    @Override
    public void initSceneSpecific()
    {
        setSceneText(_l18nBundle.get("scene214"));
        setTopRightTextForDeathScene();
        _gameManager.getGameProgress().setSceneVisited(214);
        _gameManager.gameProgressSave();
        setActionButtonsVisibility(0, false, true);

        ClickListener menuBtnClickListener;

        // The alive check runs once during init. If the session state changes later, the attached
        // listener keeps the branch chosen here.
        if(_gameSession.isPlayerAlive())
        {
            menuBtnClickListener = new ClickListener()
            {
                @Override
                public void clicked(InputEvent event, float x, float y)
                {
                    if (!interfaceLocker)
                    {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(184);
                    }
                }
            };
        }
        else{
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

        ImageTextButton imageButtonTopRight = (ImageTextButton)getRoot().findActor("TopRightButton");
        // The button moves down by its own height. For example, y 500 with height 60 becomes 440.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        // This is called before the fade loop, so any actor it has already added to the stage
        // fades in with the rest.
        setLivesAnimationForDeathScene();

        for(Actor actor : getActors())
        {
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1.0f));
        }
    }

    @Override
    public void initSceneMusic()
    {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
