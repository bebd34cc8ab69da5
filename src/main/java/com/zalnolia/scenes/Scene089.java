/*
 * Scene 89 is a fight whose options depend on whether the session holds the bone item. Without the
 * bone, the player picks between killing (KILLER karma, scene 115) and a choice that marks the
 * player dead, saves and goes to scene 116. With the bone, extra text is appended and a help
 * button is wired. That button unlocks the CALMAR achievement on both services, sets HERO karma
 * and goes to scene 117.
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
import com.zalnolia.game.GameSession;

public class Scene089 extends GameScene
{
	public Scene089 (Viewport viewport, Batch batch)
	{
		super(viewport,batch);
		setSceneName("Scene-089");
		initTextures();
	}

	@Override
	public void initSceneSpecific ()
	{
		// Add this scene to game progress
		_gameManager.getGameProgress().setSceneVisited(89);
		_gameManager.gameSessionSave();
		_gameManager.gameProgressSave();

		// Listeners are attached before the visibility is set. Both steps read the same bone
		// check, so the help listener exists exactly in the case where true is passed below.
		setChoiceInputListeners();
		if(_gameSession.getItem("bone"))
		{
			// The two text keys are joined with no separator, so any spacing must come from the
			// strings themselves.
			setSceneText(_l18nBundle.get("scene089") + _l18nBundle.get("scene089ch01"));
			setActionButtonsVisibility(2,true,true);
		}
		else
		{
			setSceneText(_l18nBundle.get("scene089"));
			setActionButtonsVisibility(2,false,true);
		}
		// Set fade in ui elements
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
		ImageButton imageButtonHelp = root.findActor("btnHelpSkull");

		// add listener choice
		imageButtonChoose01.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				if(!interfaceLocker)
				{
					interfaceLocker = true;
					_gameSession.setKarma(GameSession.KarmaTypes.KILLER);
					setSceneForPlayerChoice(115);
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
					// The death is saved before the scene change, as in the other dying choices.
					_gameSession.setPlayerDie();
					_gameManager.gameSessionSave();
					setSceneForPlayerChoice(116);
				}
			}
		});

		// Help choice is only available when the player carries the bone
		if(_gameSession.getItem("bone"))
		{
			imageButtonHelp.addListener(new ClickListener()
			{
				@Override
				public void clicked(InputEvent event, float x, float y)
				{
					if(!interfaceLocker)
					{
						interfaceLocker = true;
						_steamAchivments.setAchivment("CALMAR");
						_gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementCalmar"));

						_gameSession.setKarma(GameSession.KarmaTypes.HERO);
						setSceneForPlayerChoice(117);
					}

				}
			});
		}
	}
	
}
