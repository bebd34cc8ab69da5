/*
 * Sets up fight scene 180 with fight music and three choices. It shows the localized text, marks
 * the scene visited, saves session and progress, wires the choice buttons and fades the top-level
 * actors in. The first choice records and saves the player's death, then leads to scene 209. The
 * second and third each unlock an achievement on Steam and Google Play, show their own follow-up
 * text, then attach a top-right listener that sets the player's karma before leading to scene 210.
 * Those two routes differ only in the achievement and the karma, KILLER or COWARD.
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
import com.zalnolia.game.GameSession;

public class Scene180 extends GameScene {

	public Scene180(Viewport viewport, Batch batch)
	{
		super(viewport, batch);
		
		setSceneName("Scene-180");
		initTextures(); 
	}
	
	@Override
	public void initSceneSpecific() {
		
		// Set text to scene
		setSceneText(_l18nBundle.get("scene180"));
		
		_gameManager.getGameProgress().setSceneVisited(180);
		_gameManager.gameSessionSave();
		_gameManager.gameProgressSave();
		
		setChoiceInputListeners();
		
		// The 3 passed here equals the number of choice buttons that get listeners below.
		setActionButtonsVisibility(3, false, true);
		
		// Add an action to this scene
		for (Actor actor : getActors()) {
			
			actor.getColor().a = 0f;
			actor.addAction(Actions.fadeIn(1f));
		}
	}


	@Override
	public void initSceneMusic() {
		
		_gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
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
					
					// Player die!!!
					_gameSession.setPlayerDie();
					// Saved right after setPlayerDie so the stored session holds the death before
					// scene 209 loads.
					_gameManager.gameSessionSave();
					
					setSceneForPlayerChoice(209);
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
					
					// The achievement is unlocked at the moment of choosing, before the top-right
					// button is clicked.
					_steamAchivments.setAchivment("BLACKSMITH");
					_gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementBlacksmith"));
					
					setSceneForPlayerChoiceWithText(_l18nBundle.get("scene180sub01"));
					
					// Attached only after this choice, so the karma it sets is tied to the choice
					// made; the third choice adds its own listener with COWARD instead.
					imageTopRightButton.addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {

							if (!interfaceLocker)
							{
								interfaceLocker = true;
								// Karma is set before the transition so scene 210 already sees it.
								_gameSession.setKarma(GameSession.KarmaTypes.KILLER);
								setSceneForPlayerChoice(210);
							}
						}
					});
				}
			}
		});
		
		// Set to scene where this user choice leads to
		imageButtonChoose03.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				if (!interfaceLocker)
				{
					interfaceLocker = true;
					
					_steamAchivments.setAchivment("DONT_TOUCH_GANS");
					_gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementDontTouchGans"));
					
					setSceneForPlayerChoiceWithText(_l18nBundle.get("scene180sub02"));
					
					imageTopRightButton.addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {

							if (!interfaceLocker)
							{
								interfaceLocker = true;
								_gameSession.setKarma(GameSession.KarmaTypes.COWARD);
								setSceneForPlayerChoice(210);
							}
						}
					});
				}
			}
		});
	}
	
}
