/*
 * Builds scene 84 of the branching story: it shows the localized scene text, records the visit and
 * saves both session and progress, then wires five choice buttons that lead to scenes 107 to 111.
 * All listeners share the inherited interfaceLocker flag, so the first accepted click locks out
 * the others. Every actor fades in from transparent over one second, and the game theme is
 * requested as music.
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

public class Scene084 extends GameScene
{
	public Scene084 (Viewport viewport, Batch batch)
	{
		super(viewport,batch);
		setSceneName("Scene-084");
		initTextures();
	}

	@Override
	public void initSceneSpecific ()
	{
		// Set map scene text and buttons labels
		setSceneText(_l18nBundle.get("scene084"));

		// Add this scene to game progress
		_gameManager.getGameProgress().setSceneVisited(84);
		// Session and progress are both saved on entry, so the visit mark is stored before any
		// choice listener exists.
		_gameManager.gameSessionSave();
		_gameManager.gameProgressSave();

		setChoiceInputListeners();
		// The 5 matches the five choice buttons that get listeners in setChoiceInputListeners.
		setActionButtonsVisibility(5,false,true);
		for(Actor actor : getActors())
		{
			// Alpha is zeroed first because fadeIn animates from the actor's current alpha up to
			// 1. Without this, actors that are already opaque would not visibly fade.
			actor.getColor().a = 0;
			actor.addAction(Actions.fadeIn(1f));
		}

	}

	@Override
	public void initSceneMusic () {

		_gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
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
				// The flag is shared by every button in the scene. Once it is set, later clicks
				// are ignored while it stays true, so a double click does not start two scene
				// changes.
				if(!interfaceLocker)
				{
					interfaceLocker = true;
					setSceneForPlayerChoice(107);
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
					setSceneForPlayerChoice(108);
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
					setSceneForPlayerChoice(109);
				}
			}
		});
		// add listener choice
		imageButtonChoose04.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				if(!interfaceLocker)
				{
					interfaceLocker = true;
					setSceneForPlayerChoice(110);
				}
			}
		});
		// add listener choice
		imageButtonChoose05.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				if(!interfaceLocker)
				{
					interfaceLocker = true;
					setSceneForPlayerChoice(111);
				}
			}
		});
	}
}
