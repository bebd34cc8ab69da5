/*
 * Scene 145 with the regular game theme. It shows its text, records the visit, saves the session
 * and then progress, attaches two choice handlers and fades all actors in. The first choice goes
 * to scene 168 and the second to scene 169, with no other state changes. The inherited
 * interfaceLocker flag lets through only the first click.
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

public class Scene145 extends GameScene {

	public Scene145(Viewport viewport, Batch batch) {
		super(viewport, batch);
		setSceneName("Scene-145");
		initTextures();
	}

	@Override
	public void initSceneSpecific() {
		setSceneText(_l18nBundle.get("scene145"));
		_gameManager.getGameProgress().setSceneVisited(145);
		_gameManager.gameSessionSave();
		_gameManager.gameProgressSave();

		// The root group must hold actors named imgBtnChoose01 and imgBtnChoose02, because
		// findActor returns null for a missing name and addListener would then throw.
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
				// Setting the flag before navigating keeps a second quick click from starting
				// another scene change.
				if (!interfaceLocker) {
					interfaceLocker = true;
					setSceneForPlayerChoice(168);
				}
			}
		});
		imgBtnChoose02.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!interfaceLocker) {
					interfaceLocker = true;
					setSceneForPlayerChoice(169);
				}
			}
		});
	}
}
