/*
 * Shows a death-check scene: the localized text and the death-scene top-right label are set, scene
 * 246 is marked visited and progress is saved, and one listener is attached to the top-right
 * button. The alive flag is read once here; if it is set the click leads to scene 220, otherwise
 * to the player-death flow.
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

public class Scene246 extends GameScene {

	/**
    *
    *      ...ALIVE?
    *        ^     |
    *     Yes|     V No
    *      Scene220  PlayerDeath
    */
	
    public Scene246(Viewport viewport, Batch batch)
    {
    	super(viewport, batch);
    	setSceneName("Scene-246");
    	initTextures();
    }
    
	@Override
	public void initSceneSpecific() {
		setSceneText(_l18nBundle.get("scene246"));
		setTopRightTextForDeathScene();
		
		_gameManager.getGameProgress().setSceneVisited(246);
		// Only progress is saved; the session is not written in this scene.
		_gameManager.gameProgressSave();
		
		setActionButtonsVisibility(0, false, true);
		
		ClickListener menuBtnClickListener;
		if (_gameSession.isPlayerAlive())
		{
			menuBtnClickListener = new ClickListener()
			{
				@Override
            	public void clicked(InputEvent event, float x, float y) {
                	// The first click sets interfaceLocker and nothing here resets it, so a double
                	// tap runs one transition.
                	if (!interfaceLocker)
                	{
                		interfaceLocker = true;
                		setSceneForPlayerChoice(220);
                	}
				}
			};
		}
		else
		{
			menuBtnClickListener = new ClickListener()
			{
				@Override
            	public void clicked(InputEvent event, float x, float y) {
                	if (!interfaceLocker)
                	{
                		interfaceLocker = true;
                		setSceneForPlayerDeath();
                	}
				}
			};
		}
		
		ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
		// Shifts the button down by its height immediately; e.g. height 80 lowers it by 80 units.
		imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
		imageButtonTopRight.addListener(menuBtnClickListener);
		
		setLivesAnimationForDeathScene();
		
		for (Actor actor : getActors())
    	{
    		// Alpha starts at 0 so the one-second fadeIn brings the whole scene in from
    		// transparent.
    		actor.getColor().a = 0;
    		actor.addAction(Actions.fadeIn(1f));
    	}
	}

	@Override
	public void initSceneMusic() {
		_gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
	}
}
