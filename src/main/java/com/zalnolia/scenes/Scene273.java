/*
 * Runs a fight scene whose three live exits are each guarded by interfaceLocker, so only the first
 * click acts. The first choice unlocks an achievement on Steam and Google Play and continues with
 * the localized scene273sub text instead of a scene number. The top-right button sets the
 * session's karma to KILLER and goes to scene 245. The second choice kills the player, saves, and
 * goes to scene 284. Session and progress are saved on entry, before any choice.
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
import com.zalnolia.game.GameSession;

public class Scene273 extends GameScene {

	public Scene273(Viewport viewport, Batch batch) {
		super(viewport, batch);
		setSceneName("Scene-273");
		initTextures();
	}

	@Override
	public void initSceneSpecific() {
		setSceneText(_l18nBundle.get("scene273"));
		_gameManager.getGameProgress().setSceneVisited(273);

		// These saves happen on entry, so the visit is stored before the player picks any exit.
		_gameManager.gameSessionSave();
		_gameManager.gameProgressSave();

		setChoiceInputListeners();
		setActionButtonsVisibility(2, false, true);

		for (Actor actor : getActors()) {
			// Zero alpha first, so fadeIn(1) brings each actor from invisible to opaque over one
			// second.
			actor.getColor().a = 0;
			actor.addAction(Actions.fadeIn(1));
		}
	}

	@Override
	public void initSceneMusic() {
		_gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
	}

	private void setChoiceInputListeners() {
		Group root = getRoot();
		ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
		ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
		ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
		ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
		ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");
		// Here the top-right button serves as a third choice rather than a menu button.
		ImageTextButton imageTopRightButton = root.findActor("TopRightButton");

		imageButtonChoose01.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (!interfaceLocker) {
					interfaceLocker = true;
					_steamAchivments.setAchivment("SUCCUBUS");
					_gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementSuccubus"));
					// This exit passes text rather than a scene number, unlike the other two.
					setSceneForPlayerChoiceWithText(_l18nBundle.get("scene273sub"));
				}
			}
		});

		imageTopRightButton.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (!interfaceLocker) {
					interfaceLocker = true;
					// Karma is set on the session before the switch to scene 245 begins.
					_gameSession.setKarma(GameSession.KarmaTypes.KILLER);
					setSceneForPlayerChoice(245);
				}
			}
		});

		imageButtonChoose02.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (!interfaceLocker) {
					interfaceLocker = true;
					// The death is written to the session and saved before switching to scene 284,
					// so the stored session already reflects it.
					_gameSession.setPlayerDie();
					_gameManager.gameSessionSave();
					setSceneForPlayerChoice(284);
				}
			}
		});
	}
}
