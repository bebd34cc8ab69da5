/*
 * Sets up story scene 174. On entry it shows the localized text, marks the scene visited, saves
 * session and progress, wires click listeners and fades the top-level actors in. The first choice
 * replaces the scene with follow-up text. The top-right button leads to scene 168. The second
 * choice records the player's death and saves it before leading to scene 203. All listeners share
 * the inherited interfaceLocker flag, so once one acts, the others ignore clicks while it stays
 * set.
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

public class Scene174 extends GameScene {

	public Scene174(Viewport viewport, Batch batch)
	{
		super(viewport, batch);
		
		setSceneName("Scene-174");
		initTextures(); 
	}
	
	@Override
	public void initSceneSpecific() {
		
		// Set text to scene
		setSceneText(_l18nBundle.get("scene174"));
		
		// The visit is marked before gameProgressSave so the saved progress already includes scene
		// 174.
		_gameManager.getGameProgress().setSceneVisited(174);
		_gameManager.gameSessionSave();
		_gameManager.gameProgressSave();
		
		setChoiceInputListeners();
		
		
		// The 2 passed here equals the number of choice buttons that get listeners below.
		setActionButtonsVisibility(2, false, true);
		
		// Add an action to this scene
		for (Actor actor : getActors()) {
			
			// Alpha is zeroed first because fadeIn animates from the current alpha up to 1; an
			// actor already at 1 would show no fade.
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
		final ImageTextButton imageTopRightButton = root.findActor("TopRightButton");
		
		imageButtonChoose01.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				if (!interfaceLocker)
				{
					interfaceLocker = true;
					
					
					setSceneForPlayerChoiceWithText(_l18nBundle.get("scene174sub"));
				}
			}
		});
		
		imageTopRightButton.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				if (!interfaceLocker)
				{
					interfaceLocker = true;
					// This listener is attached at setup, not after the first choice, so the
					// top-right button leads to 168 whether or not the follow-up text was shown.
					setSceneForPlayerChoice(168);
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
					// Death is set before gameSessionSave so the stored session already holds it
					// when scene 203 loads.
					_gameSession.setPlayerDie();
					_gameManager.gameSessionSave();
					setSceneForPlayerChoice(203);
				}
			}
		});
	}
	
}
