/*
 * Death scene 144. On entry it shows its text and the death-scene top-right label, records the
 * visit, saves only progress, sets the action buttons and plays the death theme. The top-right
 * button's action is fixed when the scene starts: a living player goes to scene 115, and otherwise
 * the death flow runs.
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

public class Scene144 extends GameScene {

	public Scene144(Viewport viewport, Batch batch) {
		super(viewport, batch);
		setSceneName("Scene-144");
		initTextures();
	}

	@Override
	public void initSceneSpecific() {
		setSceneText(_l18nBundle.get("scene144"));
		setTopRightTextForDeathScene();
		_gameManager.getGameProgress().setSceneVisited(144);
		_gameManager.gameProgressSave();

		setActionButtonsVisibility(0, false, true);

		ClickListener menuBtnClickListener;
		// Alive state is read once here; a later change does not replace the listener that is
		// already attached.
		if (_gameSession.isPlayerAlive()) {
			menuBtnClickListener = new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!interfaceLocker) {
						interfaceLocker = true;
						setSceneForPlayerChoice(115);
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
		// Moves the button down by its own height, for example y 600 with height 80 becomes 520,
		// while x stays the same.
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
