/*
 * Presents scene 85 with fight music: it records and saves the visit, then offers three choices.
 * The first two mark the player as dead and save the session before leaving for scenes 112 and
 * 113. The third goes to scene 114 with the session unchanged. The shared interfaceLocker flag
 * lets only the first click through, and all actors fade in over one second.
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

public class Scene085 extends GameScene
{
	public Scene085 (Viewport viewport, Batch batch)
	{
		super(viewport,batch);
		setSceneName("Scene-085");
		initTextures();
	}

	@Override
	public void initSceneSpecific ()
	{
		// Set map scene text and buttons labels
		setSceneText(_l18nBundle.get("scene085"));

		// Add this scene to game progress
		_gameManager.getGameProgress().setSceneVisited(85);
		_gameManager.gameSessionSave();
		_gameManager.gameProgressSave();

		setChoiceInputListeners();
		// Passes 3, matching the three choices that receive listeners below.
		setActionButtonsVisibility(3,false,true);
		for(Actor actor : getActors())
		{
			actor.getColor().a = 0;
			actor.addAction(Actions.fadeIn(1f));
		}

	}

	@Override
	public void initSceneMusic () {

		_gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
	}

	private void setChoiceInputListeners()
	{
		// gets
		Group root = getRoot();

		ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
		ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
		ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
		ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
		ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

		// add listener choice
		imageButtonChoose01.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				if(!interfaceLocker)
				{
					interfaceLocker = true;
					// The death flag is saved before the scene change, so the stored session
					// already records the death when scene 112 is set up.
					_gameSession.setPlayerDie();
					_gameManager.gameSessionSave();
					setSceneForPlayerChoice(112);
				}

			}
		});

		// add listener choice
		imageButtonChoose02.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				if(!interfaceLocker)
				{
					interfaceLocker = true;
					// Same death-and-save path as the first choice, but leading to scene 113.
					_gameSession.setPlayerDie();
					_gameManager.gameSessionSave();
					setSceneForPlayerChoice(113);
				}

			}
		});

		// add listener choice
		imageButtonChoose03.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				if(!interfaceLocker)
				{
					interfaceLocker = true;
					// Unlike the two choices above, this one leaves the session as it is.
					setSceneForPlayerChoice(114);
				}
			}
		});
	}
}
