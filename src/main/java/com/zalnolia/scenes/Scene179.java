/*
 * Sets up story scene 179. It shows the localized text, marks the scene visited, saves session and
 * progress, wires two choice buttons and fades the top-level actors in over one second. The first
 * choice records the player's death and saves the session before leading to scene 206. The second
 * leads to scene 207 with no change to the session. Both listeners check and set the inherited
 * interfaceLocker flag, so only one choice acts while it is set.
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

public class Scene179 extends GameScene {

	public Scene179(Viewport viewport, Batch batch)
	{
		super(viewport, batch);
		
		setSceneName("Scene-179");
		initTextures(); 
	}
	
	@Override
	public void initSceneSpecific() {
		
		// Set text to scene
		setSceneText(_l18nBundle.get("scene179"));
				
		_gameManager.getGameProgress().setSceneVisited(179);
		_gameManager.gameSessionSave();
		_gameManager.gameProgressSave();
		
		setChoiceInputListeners();
		
		// The 2 passed here equals the number of choice buttons that get listeners below.
		setActionButtonsVisibility(2, false, true);
		
		// Add an action to this scene
		for (Actor actor : getActors()) {
			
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
					_gameSession.setPlayerDie();
					// Saved right after setPlayerDie so the stored session holds the death before
					// scene 206 loads.
					_gameManager.gameSessionSave();
					setSceneForPlayerChoice(206);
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
					setSceneForPlayerChoice(207);
				}
			}
		});
	}
	
}
