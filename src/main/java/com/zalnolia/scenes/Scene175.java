/*
 * Sets up story scene 175. It shows the localized text, marks the scene visited, saves session and
 * progress, wires two choice buttons and fades the top-level actors in over one second. The first
 * choice leads straight to scene 204. The second records the player's death and saves the session
 * before leading to scene 205. Both listeners check and set the inherited interfaceLocker flag, so
 * only the first click acts while the flag is set.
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

public class Scene175 extends GameScene {

	public Scene175(Viewport viewport, Batch batch)
	{
		super(viewport, batch);
		
		setSceneName("Scene-175");
		initTextures(); 
	}
	
	@Override
	public void initSceneSpecific() {
		
		// Set text to scene
		setSceneText(_l18nBundle.get("scene175"));
		
		// The visit is marked first so that both saves that follow include scene 175.
		_gameManager.getGameProgress().setSceneVisited(175);
		_gameManager.gameSessionSave();
		_gameManager.gameProgressSave();
		
		setChoiceInputListeners();
		
		
		setActionButtonsVisibility(2, false, true);
		
		// Add an action to this scene
		for (Actor actor : getActors()) {
			
			// Zeroing alpha makes fadeIn run from invisible to opaque over one second.
			actor.getColor().a = 0f;
			actor.addAction(Actions.fadeIn(1f));
		}
	}


	@Override
	public void initSceneMusic() {
		
		_gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
	}
	

	/**
	 * Add input listeners for user choices
	 * to set interaction with them.
	 */
	private void setChoiceInputListeners()
	{
		
		Group root = getRoot();
		
		// User choices. They will be always present
		final ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
		ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
		ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
		ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
		ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");
		
		imageButtonChoose01.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				if (!interfaceLocker)
				{
					interfaceLocker = true;
					setSceneForPlayerChoice(204);
				}
			}
		});
		
		
		// Set to scene where this user choice leads to
		imageButtonChoose02.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				if (!interfaceLocker)
				{
					interfaceLocker = true;
					
					// Player die
					_gameSession.setPlayerDie();
					// Saved right after setPlayerDie so the stored session holds the death before
					// scene 205 loads.
					_gameManager.gameSessionSave();
					
					setSceneForPlayerChoice(205);
				}
			}
		});
	}
	
}
