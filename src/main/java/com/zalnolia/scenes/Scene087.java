/*
 * Scene 87 marks the warehouse discovery: it records the visit, saves progress and session, and
 * unlocks the matching achievement on both Steam and Google Play. All action buttons are hidden
 * and only the top-right continue button is used. Its click stores a decision, sets HERO karma and
 * moves to scene 32. Actors fade in over 1.5 seconds, and the continue button slides down two
 * seconds later.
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
import com.zalnolia.game.GameSession;

public class Scene087 extends GameScene {

	public Scene087(Viewport viewport, Batch batch)
	{
		super(viewport,batch);
		setSceneName("Scene-087");
		initTextures();
	}

	@Override
	public void initSceneSpecific () 
	{
		// Set map scene text and buttons labels
		setSceneText(_l18nBundle.get("scene087"));
		setTopRightLabelText(_l18nBundle.get("inGameMenuWarningLabelContinue"));

		// Add this scene visited to game progress
		_gameManager.getGameProgress().setSceneVisited(87);
		_gameManager.gameProgressSave();

		_gameManager.gameSessionSave();
		_steamAchivments.setAchivment("WAREHOUSE_FIND");
		_gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementWarehouseDiscovery"));


		// TopRight button input listener - continue game
		setInputListeners();
		// Disable buttons
		setActionButtonsVisibility(0,false,true);

		// Set fade in ui elements
		for(Actor actor : getActors())
		{
			actor.getColor().a = 0;
			actor.addAction(Actions.fadeIn(1.5f));
		}

		// initialize top right button label action move after 2s delay
		addAction(Actions.sequence(Actions.delay(2),Actions.run(new Runnable()
		{
			@Override
			public void run()
			{
				ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");
				imageTextBtnTopRight.addAction(Actions.sequence(
						Actions.moveBy(0, -1*imageTextBtnTopRight.getHeight(), 1f)));

			}
		})));
	}

	@Override
	public void initSceneMusic ()
	{
		_gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
	}

	// Add listener for map buttons
	private void setInputListeners ()
	{
		ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");
		// add listener
		imageTextBtnTopRight.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				if(!interfaceLocker)
				{
					interfaceLocker = true;
					// Decision and karma are written before setSceneForPlayerChoice, so they are
					// already in the session when the scene changes.
					_gameSession.setDecision("save_man_from_den_of_slug");
					_gameSession.setKarma(GameSession.KarmaTypes.HERO);
					setSceneForPlayerChoice(32);
				}
			}
		});
	}
	
}
