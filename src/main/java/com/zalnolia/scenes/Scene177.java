/*
 * Sets up story scene 177, which offers only a continue button. It shows the localized text,
 * relabels the top-right button, marks the scene visited and saves session and progress. The
 * button's listener, attached at once, leads to scene 179. Top-level actors fade in over 1.5
 * seconds, and after a 2 second delay the top-right button slides down by its own height over one
 * second.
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

public class Scene177 extends GameScene {

	public Scene177(Viewport viewport, Batch batch)
	{
		super(viewport, batch);
		
		setSceneName("Scene-177");
		initTextures(); 
	}
	
	@Override
	public void initSceneSpecific() {
		
		// Set text to scene
		setSceneText(_l18nBundle.get("scene177"));
		
		setTopRightLabelText(_l18nBundle.get("inGameMenuWarningLabelContinue"));
		
		_gameManager.getGameProgress().setSceneVisited(177);
		_gameManager.gameSessionSave();
		_gameManager.gameProgressSave();
		
		setInputListeners();
		setActionButtonsVisibility(0, false, true);
		
		// Add an action to this scene
		for (Actor actor : getActors()) {
			
			actor.getColor().a = 0f;
			actor.addAction(Actions.fadeIn(1.5f));
		}
		
		// Show menu/continue button
		addAction(Actions.sequence(Actions.delay(2f), Actions.run(new Runnable() {
			
			@Override
			public void run() {
				
				// The button is looked up again when the runnable runs, rather than captured from
				// setup.
				ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");
				imageTextBtnTopRight.addAction(Actions.sequence(Actions.moveBy(0, imageTextBtnTopRight.getHeight() * -1, 1f)));
				
			}
		})));
	}


	@Override
	public void initSceneMusic() {
		
		_gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
	}
	

	/**
	 * Add input listeners for user choices
	 * to set interaction with them.
	 */
	private void setInputListeners()
	{
		ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");
		
		// Continue
		imageTextBtnTopRight.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				if (!interfaceLocker)
				{
					interfaceLocker = true;
					setSceneForPlayerChoice(179);
				}
			}
		});
	}
	
}
