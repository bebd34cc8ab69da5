/*
 * Sets up story scene 178. It shows the localized text, marks the scene visited, saves session and
 * progress, and unlocks the savior achievement on both Steam and Google Play. It then wires two
 * choice buttons and fades the top-level actors in. Each choice shows its own follow-up text and
 * only then attaches a listener to the top-right button, so that button leads to 179 after the
 * first choice and to 158 after the second. All listeners share the inherited interfaceLocker
 * flag.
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

public class Scene178 extends GameScene {

	public Scene178(Viewport viewport, Batch batch)
	{
		super(viewport, batch);
		
		setSceneName("Scene-178");
		initTextures(); 
	}
	
	@Override
	public void initSceneSpecific() {
		
		// Set text to scene
		setSceneText(_l18nBundle.get("scene178"));
		
		_gameManager.getGameProgress().setSceneVisited(178);
		_gameManager.gameSessionSave();
		_gameManager.gameProgressSave();
		
		// Add steam achivment
		_steamAchivments.setAchivment("SAVIOR_OF_GALAXY");
		
		// Add google play achivment
		_gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementSaviorOfTheGalaxy"));
		
		setChoiceInputListeners();
		
		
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
		// Declared final so the nested anonymous listeners below can capture it.
		final ImageTextButton imageTopRightButton = root.findActor("TopRightButton");
		
		imageButtonChoose01.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				if (!interfaceLocker)
				{
					interfaceLocker = true;
					
					setSceneForPlayerChoiceWithText(_l18nBundle.get("scene178sub01"));
					
					// Set to scene where this user choice leads to
					imageTopRightButton.addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {

							if (!interfaceLocker)
							{
								interfaceLocker = true;
								setSceneForPlayerChoice(179);
							}
						}
					});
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
					
					setSceneForPlayerChoiceWithText(_l18nBundle.get("scene178sub02"));
					
					// Set to scene where this user choice leads to
					imageTopRightButton.addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {

							if (!interfaceLocker)
							{
								interfaceLocker = true;
								setSceneForPlayerChoice(158);
							}
						}
					});
				}
			}
		});
	}
	
}
