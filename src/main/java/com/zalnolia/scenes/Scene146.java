/*
 * Story scene 146 with the game theme. It saves on entry and wires three handlers. The first
 * choice shows the follow-up text. The second marks the player dead, saves the session and goes to
 * scene 170. The top-right button goes to scene 161. Its listener is attached at setup rather than
 * after the first choice, so while the flag is clear it also leads to 161 before any choice is
 * made. All three handlers share the interfaceLocker flag.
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

public class Scene146 extends GameScene {

	public Scene146(Viewport viewport, Batch batch) {
		super(viewport, batch);
		setSceneName("Scene-146");
		initTextures();
	}

	@Override
	public void initSceneSpecific() {
		setSceneText(_l18nBundle.get("scene146"));
		_gameManager.getGameProgress().setSceneVisited(146);
		_gameManager.gameSessionSave();
		_gameManager.gameProgressSave();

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
		ImageTextButton imageTopRightButton = root.findActor("TopRightButton");
		imgBtnChoose01.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!interfaceLocker) {
					interfaceLocker = true;
					// The text comes from the scene146sub bundle key; this handler does no
					// navigation of its own.
					setSceneForPlayerChoiceWithText(_l18nBundle.get("scene146sub"));
				}
			}
		});
		imageTopRightButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!interfaceLocker) {
					interfaceLocker = true;
					setSceneForPlayerChoice(161);
				}
			}
		});
		imgBtnChoose02.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!interfaceLocker) {
					interfaceLocker = true;
					// Death is recorded and the session is saved before navigating, so the dead
					// state is already stored when scene 170 starts.
					_gameSession.setPlayerDie();
					_gameManager.gameSessionSave();
					setSceneForPlayerChoice(170);
				}
			}
		});

	}
}
