/*
 * Shows death scene 86: the scene text, the death-scene labels and the lives animation, with only
 * the top-right button active. Which listener that button gets is decided once, at setup, from
 * isPlayerAlive. A living player continues to scene 60; otherwise the death handling runs. Only
 * progress is saved here, and the session is left as it was.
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

public class Scene086 extends GameScene {

	public Scene086(Viewport viewport, Batch batch)
	{
		super(viewport,batch);
		setSceneName("Scene-086");
		initTextures();	
	}

	@Override
	public void initSceneSpecific () 
	{
		// Set map scene text and buttons labels
		setSceneText(_l18nBundle.get("scene086"));
		setTopRightTextForDeathScene();

		// Add this scene visited to game progress
		_gameManager.getGameProgress().setSceneVisited(86);
		_gameManager.gameProgressSave();

		setActionButtonsVisibility(0,false,true);
		// TopRight button input listener - continue game or death scene
		ClickListener menuBtnClickListener;
		// The check runs when the scene is set up, not on click, so a change to the player's state
		// after this point does not switch the listener.
		if(_gameSession.isPlayerAlive())
			menuBtnClickListener = new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y)
				{
					if(!interfaceLocker)
					{
						interfaceLocker = true;
						setSceneForPlayerChoice(60);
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
		// Moves the button down by exactly its own height and keeps x. For example, a 64-high
		// button at y 400 ends at y 336.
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
