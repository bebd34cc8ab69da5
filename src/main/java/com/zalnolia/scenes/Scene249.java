/*
 * Shows a scene with two choice buttons and a top-right exit. After saving session and progress,
 * it registers three click listeners that share interfaceLocker. Choice 1 reveals extra localized
 * text, choice 2 marks the player dead and goes to scene 271, and the top-right button goes to
 * scene 201.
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

public class Scene249 extends GameScene {

	/**
	 *   choice 1 --> sub text
	 *   choice 2 --> player dies, Scene271
	 *   top right --> Scene201
	 */
	
    public Scene249(Viewport viewport, Batch batch)
    {
    	super(viewport, batch);
    	setSceneName("Scene-249");
    	initTextures();
    }
    
	@Override
	public void initSceneSpecific() {
		setSceneText(_l18nBundle.get("scene249"));
		
		_gameManager.getGameProgress().setSceneVisited(249);
		// Session and progress are both saved on entry, before any button is pressed.
		_gameManager.gameSessionSave();
		_gameManager.gameProgressSave();
		
		setChoiceInputListeners();
		setActionButtonsVisibility(2, false, true);
		
		for (Actor actor : getActors())
    	{
    		actor.getColor().a = 0;
    		// Each actor starts transparent and fades in over one second.
    		actor.addAction(Actions.fadeIn(1f));
    	}
	}

	@Override
	public void initSceneMusic() {
		_gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
	}

	private void setChoiceInputListeners() {
		Group root = getRoot();
		
		ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
		ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
		ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
		ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
		ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");
		ImageTextButton imageTopRightButton = root.findActor("TopRightButton");
		
		imageButtonChoose01.addListener(new ClickListener()
		{
			@Override
        	public void clicked(InputEvent event, float x, float y) {
            	if (!interfaceLocker)
            	{
            		// The first handled click locks all three buttons, so only one outcome can
            		// run.
            		interfaceLocker = true;
            		
            		// Passes localized sub text rather than a scene code.
            		setSceneForPlayerChoiceWithText(_l18nBundle.get("scene249sub"));
            	}
			}
		});
		
		imageTopRightButton.addListener(new ClickListener()
		{
			@Override
        	public void clicked(InputEvent event, float x, float y) {
            	if (!interfaceLocker)
            	{
            		interfaceLocker = true;
            		
            		setSceneForPlayerChoice(201);
            	}
			}
		});
		
		imageButtonChoose02.addListener(new ClickListener()
		{
			@Override
        	public void clicked(InputEvent event, float x, float y) {
            	if (!interfaceLocker)
            	{
            		interfaceLocker = true;
            		
            		// Order matters: the session is saved after setPlayerDie, so the save made at
            		// init, which came before the death, is replaced before scene 271 starts.
            		_gameSession.setPlayerDie();
            		_gameManager.gameSessionSave();
            		setSceneForPlayerChoice(271);
            	}
			}
		});
	}
}
