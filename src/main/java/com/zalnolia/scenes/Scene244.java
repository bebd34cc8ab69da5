/*
 * Shows a death-check scene: it sets the localized text, marks scene 244 visited, saves progress,
 * and puts one click listener on the top-right button. Whether the player is alive is read once
 * during init, so the click leads either to scene 219 or to the player-death flow.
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

public class Scene244 extends GameScene {

	/**
    *
    *      ...ALIVE?
    *        ^     |
    *     Yes|     V No
    *      Scene219  PlayerDeath
    */
	
    public Scene244(Viewport viewport, Batch batch)
    {
    	super(viewport, batch);
    	setSceneName("Scene-244");
    	initTextures();
    }
    
	@Override
	public void initSceneSpecific() {
		setSceneText(_l18nBundle.get("scene244"));
		setTopRightTextForDeathScene();
		
		_gameManager.getGameProgress().setSceneVisited(244);
		_gameManager.gameProgressSave();
		
		setActionButtonsVisibility(0, false, true);
		
		ClickListener menuBtnClickListener;
		// The branch is decided at init time, so a later change in alive state does not swap the
		// listener.
		if (_gameSession.isPlayerAlive())
		{
			menuBtnClickListener = new ClickListener()
			{
				@Override
            	public void clicked(InputEvent event, float x, float y) {
                	// interfaceLocker is set on the first click and is not cleared here, so extra
                	// taps cannot start a second transition.
                	if (!interfaceLocker)
                	{
                		interfaceLocker = true;
                		setSceneForPlayerChoice(219);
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
		// Drops the button by its own height at once, with no animation; e.g. y 600 with height 80
		// becomes 520.
		imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
		imageButtonTopRight.addListener(menuBtnClickListener);
		
		setLivesAnimationForDeathScene();
		
		for (Actor actor : getActors())
    	{
    		// Zeroing alpha first makes each top-level actor fade from transparent to opaque over
    		// one second.
    		actor.getColor().a = 0;
    		actor.addAction(Actions.fadeIn(1f));
    	}
	}

	@Override
	public void initSceneMusic() {
		_gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
	}
}
