/*
 * Death scene 150. It shows its text and the death top-right label, records the visit, saves only
 * progress and plays the death theme. It picks the top-right action once at entry: a living player
 * returns to scene 119, and otherwise the death flow runs. The button is shifted down by its
 * height before its listener is added.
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

public class Scene150 extends GameScene {

	public Scene150(Viewport viewport, Batch batch) {
		super(viewport, batch);
		setSceneName("Scene-150");
		initTextures();
	}

	@Override
	public void initSceneSpecific() {
		setSceneText(_l18nBundle.get("scene150"));
		setTopRightTextForDeathScene();
		_gameManager.getGameProgress().setSceneVisited(150);
		_gameManager.gameProgressSave();

		setActionButtonsVisibility(0, false, true);

		ClickListener menuBtnClickListener;
		// The branch is decided once at initialization; the listener chosen here stays on the
		// button for the life of the scene.
		if (_gameSession.isPlayerAlive()) {
			menuBtnClickListener = new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!interfaceLocker) {
						interfaceLocker = true;
						setSceneForPlayerChoice(119);
					}
				}
			};
		} else {
			menuBtnClickListener = new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!interfaceLocker) {
						interfaceLocker = true;
						setSceneForPlayerDeath();
					}
				}
			};
		}
		ImageTextButton imageButtonTopRight = (ImageTextButton) getRoot().findActor("TopRightButton");
		// This subtracts the button's own height from its y, so a button at 600 with height 80
		// ends at 520.
		imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
		imageButtonTopRight.addListener(menuBtnClickListener);
		setLivesAnimationForDeathScene();

		// scene fade in animation
		for (Actor actor : getActors()) {
			actor.getColor().a = 0f;
			actor.addAction(Actions.fadeIn(1f));
		}
	}

	@Override
	public void initSceneMusic() {
		_gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
	}
}
