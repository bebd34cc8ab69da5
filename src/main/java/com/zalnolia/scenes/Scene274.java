/*
 * Shows a death-theme scene: it sets the text, marks scene 274 as visited, saves progress and
 * wires the top-right button. The handler for that button is picked once from the alive flag: a
 * living player goes to scene 253, and otherwise the death flow starts. All actors then fade in.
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

public class Scene274 extends GameScene {

	public Scene274(Viewport viewport, Batch batch) {
		super(viewport, batch);
		setSceneName("Scene-274");
		initTextures();
	}

	@Override
	public void initSceneSpecific() {
		setSceneText(_l18nBundle.get("scene274"));
		setTopRightTextForDeathScene();

		_gameManager.getGameProgress().setSceneVisited(274);
		_gameManager.gameProgressSave();

		setActionButtonsVisibility(0, false, true);

		ClickListener menuBtnClickListener;
		// The route is decided here at setup from the current alive state; clicking later does not
		// re-check it.
		if (_gameSession.isPlayerAlive()) {
			menuBtnClickListener = new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					// Only the first click acts while interfaceLocker stays true, which blocks a
					// second scene change.
					if (!interfaceLocker) {
						interfaceLocker = true;
						setSceneForPlayerChoice(253);
					}
				}
			};
		} else {
			menuBtnClickListener = new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					if (!interfaceLocker) {
						interfaceLocker = true;
						setSceneForPlayerDeath();
					}
				}
			};
		}

		// The explicit cast gives the same ImageTextButton type the assignment would infer anyway.
		ImageTextButton imageButtonTopRight = (ImageTextButton) getRoot().findActor("TopRightButton");
		// Moves the button down by its height; for example, y 540 with height 90 becomes 450.
		imageButtonTopRight.setPosition(imageButtonTopRight.getX(),
				imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
		imageButtonTopRight.addListener(menuBtnClickListener);
		setLivesAnimationForDeathScene();

		for (Actor actor : getActors()) {
			// Alpha is reset to 0 so that fadeIn(1) fades each actor in over one second.
			actor.getColor().a = 0;
			actor.addAction(Actions.fadeIn(1));
		}
	}

	@Override
	public void initSceneMusic() {
		_gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
	}
}
