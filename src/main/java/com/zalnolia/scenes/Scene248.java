/*
 * Shows a scene that unlocks an achievement and offers a single continue button leading to scene
 * 141. Init saves session and progress and sets the continue label. It then fades every top-level
 * actor in over 1.5 seconds and, after a 2-second delay, slides the top-right button down by its
 * height over one second.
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

public class Scene248 extends GameScene {
	
    public Scene248(Viewport viewport, Batch batch)
    {
    	super(viewport, batch);
    	setSceneName("Scene-248");
    	initTextures();
    }
    
	@Override
	public void initSceneSpecific() {
		setSceneText(_l18nBundle.get("scene248"));
		setTopRightLabelText(_l18nBundle.get("inGameMenuWarningLabelContinue"));
		
		_gameManager.getGameProgress().setSceneVisited(248);
		_gameManager.gameSessionSave();
		_gameManager.gameProgressSave();
		
		// The same achievement is unlocked through both the _steamAchivments object and
		// googlePlayServices, the latter by a key resolved with getAchievementStr.
		_steamAchivments.setAchivment("UNDERGROUND_WORM");
		_gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementUndergroundWorm"));
		
		setInputListeners();
		
		setActionButtonsVisibility(0, false, true);
		
		for (Actor actor : getActors())
    	{
    		actor.getColor().a = 0;
    		actor.addAction(Actions.fadeIn(1.5f));
    	}
		
		// Slide the continue button in after the fade-in
		addAction(Actions.sequence
		(
			Actions.delay(2f),
			Actions.run(new Runnable()
			{
				@Override
				public void run()
				{
					ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");
					// moveBy is relative, so the button ends its own height lower; e.g. y 600 and
					// height 80 end at 520, about three seconds after init.
					imageTextBtnTopRight.addAction(Actions.sequence
					(
						Actions.moveBy(0, imageTextBtnTopRight.getHeight() * -1, 1f)
					));
				}
			})
		));
	}

	@Override
	public void initSceneMusic() {
		_gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
	}

	private void setInputListeners() {
		ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");
		imageTextBtnTopRight.addListener(new ClickListener()
		{
			@Override
        	public void clicked(InputEvent event, float x, float y) {
            	// The lock keeps repeat taps from queuing another transition.
            	if (!interfaceLocker)
            	{
            		interfaceLocker = true;
        			
            		setSceneForPlayerChoice(141);
            	}
			}
		});
	}
}
