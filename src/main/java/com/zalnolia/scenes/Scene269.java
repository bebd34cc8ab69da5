/*
 * Shows the ending reached at scene 269. On entry it sets the text, marks the scene visited, saves
 * session and progress, and unlocks the matching achievement on Steam and Google Play. The first
 * choice button leads to scene 280, and the second leads to scene 281 after the player is marked
 * dead and the session saved. Every actor fades in afterwards.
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

public class Scene269 extends GameScene {

	public Scene269(Viewport viewport, Batch batch) {
		super(viewport, batch);
		setSceneName("Scene-269");
		initTextures();
	}

	@Override
	public void initSceneSpecific() {

		setSceneText(_l18nBundle.get("scene269"));
		_gameManager.getGameProgress().setSceneVisited(269);

		// Saving here, before any input, keeps the visited mark and the session even if no choice
		// is ever made.
		_gameManager.gameSessionSave();
		_gameManager.gameProgressSave();

		_steamAchivments.setAchivment("GREAT_HERO");
		_gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementGreatestHero"));

		setChoiceInputListeners();
		setActionButtonsVisibility(2, false, true);

		for (Actor actor : getActors()) {
			// Zero alpha before fadeIn(1) makes each actor fade from invisible to fully opaque
			// over one second.
			actor.getColor().a = 0;
			actor.addAction(Actions.fadeIn(1));
		}
	}

	@Override
	public void initSceneMusic() {
		_gameManager.changeSceneMusic(GameManager.MusicTypes.ENDING_HERO);
	}

	private void setChoiceInputListeners() {
		Group root = getRoot();

		ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
		ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
		ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
		ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
		ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

		// The interfaceLocker check lets only the first click on either choice button act.
		imageButtonChoose01.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (!interfaceLocker) {
					interfaceLocker = true;
					setSceneForPlayerChoice(280);
				}
			}
		});

		imageButtonChoose02.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (!interfaceLocker) {
					interfaceLocker = true;
					// Death is recorded and written out before leaving, so the stored session
					// already shows a dead player when scene 281 opens.
					_gameSession.setPlayerDie();
					_gameManager.gameSessionSave();
					setSceneForPlayerChoice(281);
				}
			}
		});
	}
}
