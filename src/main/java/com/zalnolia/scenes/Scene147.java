/*
 * Scene 147 with the game theme. It saves session and progress on entry, then unlocks an
 * achievement on both achievement services. It offers two choices: the first marks the player
 * dead, saves the session and goes to scene 171, and the second goes to scene 172 with no other
 * change. Both handlers are gated by the shared interfaceLocker flag.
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

public class Scene147 extends GameScene {

	public Scene147(Viewport viewport, Batch batch) {
		super(viewport, batch);
		setSceneName("Scene-147");
		initTextures();
	}

	@Override
	public void initSceneSpecific() {
		setSceneText(_l18nBundle.get("scene147"));
		_gameManager.getGameProgress().setSceneVisited(147);
		_gameManager.gameSessionSave();
		_gameManager.gameProgressSave();

		// The achievement is granted each time this scene initializes, whichever choice follows,
		// because it sits in setup rather than in a click handler.
		_steamAchivments.setAchivment("ON_DEEP");
		_gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementAtDepth"));

		setChoiceInputListeners();
		setActionButtonsVisibility(2, false, true);

		// scene fade in animation
		for (Actor actor : getActors()) {
			actor.getColor().a = 0f;
			actor.addAction(Actions.fadeIn(1f));
		}
	}

	@Override
	public void initSceneMusic() {
		_gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
	}

	private void setChoiceInputListeners() {
		Group root = getRoot();

		ImageButton imgBtnChoose01 = root.findActor("imgBtnChoose01");
		ImageButton imgBtnChoose02 = root.findActor("imgBtnChoose02");
		ImageButton imgBtnChoose03 = root.findActor("imgBtnChoose03");
		ImageButton imgBtnChoose04 = root.findActor("imgBtnChoose04");
		ImageButton imgBtnChoose05 = root.findActor("imgBtnChoose05");
		imgBtnChoose01.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!interfaceLocker) {
					interfaceLocker = true;
					// The death flag is saved before the scene switch, so scene 171 and any reload
					// both see the player as dead.
					_gameSession.setPlayerDie();
					_gameManager.gameSessionSave();
					setSceneForPlayerChoice(171);
				}
			}
		});
		imgBtnChoose02.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!interfaceLocker) {
					interfaceLocker = true;
					setSceneForPlayerChoice(172);
				}
			}
		});

	}

}
