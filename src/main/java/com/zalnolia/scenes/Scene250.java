/*
 * Shows a death-check scene: it sets the text and the death-scene top-right label, marks scene 250
 * visited, saves progress, and attaches one click listener to the top-right button. The alive
 * state is read once during init, so the click goes to scene 227 for a living player and to the
 * player-death flow otherwise.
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

public class Scene250 extends GameScene {

	/**
    *
    *      ...ALIVE?
    *        ^     |
    *     Yes|     V No
    *      Scene227  PlayerDeath
    */
	
    public Scene250(Viewport viewport, Batch batch)
    {
    	super(viewport, batch);
    	setSceneName("Scene-250");
    	initTextures();
    }
    
	@Override
	public void initSceneSpecific() {
		setSceneText(_l18nBundle.get("scene250"));
		setTopRightTextForDeathScene();
		
		_gameManager.getGameProgress().setSceneVisited(250);
		_gameManager.gameProgressSave();
		
		setActionButtonsVisibility(0, false, true);
		
		ClickListener menuBtnClickListener;
		// The choice is fixed here; the listener does not re-check whether the player is alive
		// when it is clicked.
		if (_gameSession.isPlayerAlive())
		{
			menuBtnClickListener = new ClickListener()
			{
				@Override
            	public void clicked(InputEvent event, float x, float y) {
                	// interfaceLocker stays set after the first click, so further taps are
                	// ignored.
                	if (!interfaceLocker)
                	{
                		interfaceLocker = true;
                		setSceneForPlayerChoice(227);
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
		// Lowers the button by its own height in one step; e.g. height 80 at y 600 moves it to
		// 520.
		imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
		imageButtonTopRight.addListener(menuBtnClickListener);
		
		setLivesAnimationForDeathScene();
		
		for (Actor actor : getActors())
    	{
    		// With alpha forced to 0, fadeIn takes each top-level actor from invisible to opaque
    		// over one second.
    		actor.getColor().a = 0;
    		actor.addAction(Actions.fadeIn(1f));
    	}
	}

	@Override
	public void initSceneMusic() {
		_gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
	}
}
