/*
 * Sets up death scene 176. It shows the localized text and the death-scene top-right text, marks
 * the scene visited and saves progress. It then gives the top-right button a listener chosen by
 * whether the player is still alive. If alive, the button leads back to scene 151; otherwise it
 * calls setSceneForPlayerDeath. The button is shifted down by its own height, the lives animation
 * starts, and all top-level actors fade in.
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

public class Scene176 extends GameScene {

	public Scene176(Viewport viewport, Batch batch)
	{
		super(viewport, batch);
		
		setSceneName("Scene-176");
		initTextures(); 
	}
	
	@Override
	public void initSceneSpecific() {
		
		// Set text to scene
		setSceneText(_l18nBundle.get("scene176"));
		
		
		setTopRightTextForDeathScene();
		
		_gameManager.getGameProgress().setSceneVisited(176);
		_gameManager.gameProgressSave();

		setActionButtonsVisibility(0, false, true);
		
		
		// Set the menu/continue button depending on the player's lifes
		ClickListener menuBtnClickListener;
		
		// Checked once at scene setup; the chosen listener stays fixed for as long as the scene
		// lives.
		if (_gameSession.isPlayerAlive())
		{
			menuBtnClickListener = new ClickListener() {
				
				@Override
				public void clicked(InputEvent event, float x, float y) {
					
					if (!interfaceLocker)
					{
						interfaceLocker = true;
						setSceneForPlayerChoice(151); 
					}
				}
			};
		}
		else
		{
			menuBtnClickListener =  new ClickListener() {
				
				@Override
				public void clicked(InputEvent event, float x, float y) {
					
					if (!interfaceLocker)
					{
						interfaceLocker = true;
						setSceneForPlayerDeath();
					}
				}
			};
		}
		
		ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
		
		// Moves the button down by one button height with no animation; for example, y 700 with
		// height 60 gives y 640.
		imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
		
		imageButtonTopRight.addListener(menuBtnClickListener);
		
		setLivesAnimationForDeathScene();
		
		// Add an action to this scene
				for (Actor actor : getActors()) {
					
					actor.getColor().a = 0f;
					actor.addAction(Actions.fadeIn(1f));
				}
	}


	@Override
	public void initSceneMusic() {
		
		_gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
	}
	

}
