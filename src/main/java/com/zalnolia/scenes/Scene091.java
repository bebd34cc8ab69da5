/*
 * Death scene 91 saves only progress, shows the death-scene labels and lives animation, and keeps
 * just the top-right button usable. The alive check made at setup picks that button's listener. A
 * surviving player resumes at scene 64; a dead one is sent to the death handling. The shared lock
 * flag admits one click, and every actor fades in over one second.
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

public class Scene091 extends GameScene {

	public Scene091 (Viewport viewport, Batch batch)
	{
		super(viewport,batch);
		setSceneName("Scene-091");
		initTextures();
	}

	@Override
	public void initSceneSpecific ()
	{
		// Set map scene text and buttons labels
		setSceneText(_l18nBundle.get("scene091"));
		setTopRightTextForDeathScene();

		// Add this scene visited to game progress
		_gameManager.getGameProgress().setSceneVisited(91);
		_gameManager.gameProgressSave();

		setActionButtonsVisibility(0,false,true);
		// TopRight button input listener - continue game or death scene
		ClickListener menuBtnClickListener;
		// The choice is made once at setup; a later change in the player's state does not swap the
		// listener.
		if(_gameSession.isPlayerAlive())
			menuBtnClickListener = new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y)
				{
					if(!interfaceLocker)
					{
						interfaceLocker = true;
						setSceneForPlayerChoice(64);
					}
				}
			};
		else
			menuBtnClickListener = new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y)
				{
					if(!interfaceLocker)
					{
						interfaceLocker = true;
						setSceneForPlayerDeath();
					}
				}
			};

		ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
		// Drops the button one button height below its starting y. For example, a height of 60 at
		// y 420 ends at y 360.
		imageButtonTopRight.setPosition(imageButtonTopRight.getX(),imageButtonTopRight.getY()-imageButtonTopRight.getHeight());
		imageButtonTopRight.addListener(menuBtnClickListener);
		setLivesAnimationForDeathScene();


		for(Actor actor : getActors())
		{
			actor.getColor().a = 0;
			actor.addAction(Actions.fadeIn(1f));
		}
	}

	@Override
	public void initSceneMusic ()
	{
		_gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
	}
	
}
