/*
 * Story scene 143 with the fight theme. On entry it shows its localized text, records the visit,
 * saves session and progress, wires its choice buttons and fades every actor in. The first choice
 * unlocks an achievement on both achievement services and shows follow-up text, and the top-right
 * button leads to scene 145. The second choice marks the player dead, saves the session and moves
 * to scene 167. All handlers share the inherited interfaceLocker flag, so only the first accepted
 * click among them acts.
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

public class Scene143 extends GameScene {

	public Scene143(Viewport viewport, Batch batch) {
		super(viewport, batch);
		setSceneName("Scene-143");
		initTextures();
	}

	@Override
	public void initSceneSpecific() {
		setSceneText(_l18nBundle.get("scene143"));
		_gameManager.getGameProgress().setSceneVisited(143);
		// The session is saved before progress, both right after the visit is recorded, so
		// reaching this scene is stored even if no choice is made.
		_gameManager.gameSessionSave();
		_gameManager.gameProgressSave();

		setChoiceInputListeners();
		setActionButtonsVisibility(2, false, true);

		// scene fade in animation
		for (Actor actor : getActors()) {
			// Alpha is zeroed first so the one-second fadeIn runs from invisible to opaque; actors
			// that were already opaque would not visibly fade.
			actor.getColor().a = 0f;
			actor.addAction(Actions.fadeIn(1f));
		}
	}

	@Override
	public void initSceneMusic() {
		_gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
	}

	private void setChoiceInputListeners() {
		Group root = getRoot();

		ImageButton imgBtnChoose01 = root.findActor("imgBtnChoose01");
		ImageButton imgBtnChoose02 = root.findActor("imgBtnChoose02");
		ImageButton imgBtnChoose03 = root.findActor("imgBtnChoose03");
		ImageButton imgBtnChoose04 = root.findActor("imgBtnChoose04");
		ImageButton imgBtnChoose05 = root.findActor("imgBtnChoose05");
		ImageTextButton imageTopRightButton = root.findActor("TopRightButton");
		imgBtnChoose01.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The flag is tested and set before any work, so a double tap or a click on
				// another button does nothing while it stays set.
				if (!interfaceLocker) {
					interfaceLocker = true;
					_steamAchivments.setAchivment("CALMAR");
					_gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementCalmar"));
					setSceneForPlayerChoiceWithText(_l18nBundle.get("scene143sub"));
				}
			}
		});
		imageTopRightButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!interfaceLocker) {
					interfaceLocker = true;
					setSceneForPlayerChoice(145);
				}
			}
		});
		imgBtnChoose02.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!interfaceLocker) {
					interfaceLocker = true;
					_gameSession.setPlayerDie();
					_gameManager.gameSessionSave();
					setSceneForPlayerChoice(167);
				}
			}
		});

	}
}
