/*
 * Death scene 90 shows the scene text and death labels, saves progress but not the session, hides
 * the action buttons and starts the lives animation. The single top-right button gets one of two
 * listeners chosen at setup by isPlayerAlive. One leads on to scene 63, the other into the death
 * handling, and interfaceLocker lets only the first click act. Actors fade in over one second
 * while death music plays.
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

public class Scene090 extends GameScene {

	public Scene090 (Viewport viewport, Batch batch)
	{
		super(viewport,batch);
		setSceneName("Scene-090");
		initTextures();
	}

	@Override
	public void initSceneSpecific ()
	{
		// Set map scene text and buttons labels
		setSceneText(_l18nBundle.get("scene090"));
		setTopRightTextForDeathScene();

		// Add this scene visited to game progress
		_gameManager.getGameProgress().setSceneVisited(90);
		_gameManager.gameProgressSave();

		setActionButtonsVisibility(0,false,true);
		// TopRight button input listener - continue game or death scene
		ClickListener menuBtnClickListener;
		// Read once here; the listener does not recheck the player's state when clicked.
		if(_gameSession.isPlayerAlive())
			menuBtnClickListener = new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y)
				{
					if(!interfaceLocker)
					{
						interfaceLocker = true;
						setSceneForPlayerChoice(63);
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
		// Shifts the button down by its own height. For example, a height of 50 at y 300 gives y
		// 250.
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
