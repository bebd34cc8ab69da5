/*
 * Death scene 88 follows the same pattern as the other death scenes: it shows the scene and death
 * labels, saves progress only, hides the action buttons and animates the lives display. The
 * top-right button's listener is fixed at setup. If the player is alive it continues to scene 62;
 * otherwise it runs the death handling. All actors fade in over one second.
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

public class Scene088 extends GameScene {

	public Scene088 (Viewport viewport, Batch batch)
	{
		super(viewport,batch);
		setSceneName("Scene-088");
		initTextures();
	}

	@Override
	public void initSceneSpecific ()
	{
		// Set map scene text and buttons labels
		setSceneText(_l18nBundle.get("scene088"));
		setTopRightTextForDeathScene();

		// Add this scene visited to game progress
		_gameManager.getGameProgress().setSceneVisited(88);
		_gameManager.gameProgressSave();

		setActionButtonsVisibility(0,false,true);
		// TopRight button input listener - continue game or death scene
		ClickListener menuBtnClickListener;
		// This is evaluated once during setup, and the chosen listener stays for the life of the
		// scene.
		if(_gameSession.isPlayerAlive())
			menuBtnClickListener = new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y)
				{
					if(!interfaceLocker)
					{
						interfaceLocker = true;
						setSceneForPlayerChoice(62);
					}
				}
			};
		else
			menuBtnClickListener = new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y)
				{
					if(!interfaceLocker)
					{
						interfaceLocker = true;
						setSceneForPlayerDeath();
					}
				}
			};

		ImageTextButton imageButtonTopRight = getRoot().findActor("TopRightButton");
		// Lowers the button by one button height and leaves x unchanged. For example, a height of
		// 40 at y 500 gives y 460.
		imageButtonTopRight.setPosition(imageButtonTopRight.getX(),imageButtonTopRight.getY()-imageButtonTopRight.getHeight());
		imageButtonTopRight.addListener(menuBtnClickListener);
		setLivesAnimationForDeathScene();


		for(Actor actor : getActors())
		{
			actor.getColor().a = 0;
			actor.addAction(Actions.fadeIn(1f));
		}
	}

	@Override
	public void initSceneMusic ()
	{
		_gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
	}
}
