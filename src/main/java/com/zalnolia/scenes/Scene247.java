/*
 * Shows a death-check scene: it sets the text and the death-scene label, marks scene 247 visited,
 * saves progress, and attaches one click listener to the top-right button. The listener is picked
 * from the alive state at init, sending a living player to scene 224 and a dead one into the
 * player-death flow.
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

public class Scene247 extends GameScene {

	/**
    *
    *      ...ALIVE?
    *        ^     |
    *     Yes|     V No
    *      Scene224  PlayerDeath
    */
	
    public Scene247(Viewport viewport, Batch batch)
    {
    	super(viewport, batch);
    	setSceneName("Scene-247");
    	initTextures();
    }
    
	@Override
	public void initSceneSpecific() {
		setSceneText(_l18nBundle.get("scene247"));
		setTopRightTextForDeathScene();
		
		_gameManager.getGameProgress().setSceneVisited(247);
		_gameManager.gameProgressSave();
		
		setActionButtonsVisibility(0, false, true);
		
		ClickListener menuBtnClickListener;
		// Checked once at init; the chosen listener stays even if the alive state changes later.
		if (_gameSession.isPlayerAlive())
		{
			menuBtnClickListener = new ClickListener()
			{
				@Override
            	public void clicked(InputEvent event, float x, float y) {
                	if (!interfaceLocker)
                	{
                		interfaceLocker = true;
                		setSceneForPlayerChoice(224);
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
                	// Setting interfaceLocker before the transition stops repeat taps from
                	// triggering a second one.
                	if (!interfaceLocker)
                	{
                		interfaceLocker = true;
                		setSceneForPlayerDeath();
                	}
				}
			};
		}
		
		ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
		// A one-step move down by the button's height; e.g. y 600 and height 80 give 520.
		imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
		imageButtonTopRight.addListener(menuBtnClickListener);
		
		setLivesAnimationForDeathScene();
		
		for (Actor actor : getActors())
    	{
    		// Each top-level actor is made transparent first, so fadeIn always animates over the
    		// full second.
    		actor.getColor().a = 0;
    		actor.addAction(Actions.fadeIn(1f));
    	}
	}

	@Override
	public void initSceneMusic() {
		_gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
	}
}
