/*
 * Scene 148 with the game theme. The player's choice here sets the session karma before moving on:
 * HERO leads to scene 173 and COWARD to scene 174. As in the other scenes, the session and
 * progress are saved on entry, both handlers share the interfaceLocker guard, and every actor
 * fades in over one second.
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
import com.zalnolia.game.GameSession;

public class Scene148 extends GameScene {

	public Scene148(Viewport viewport, Batch batch) {
		super(viewport, batch);
		setSceneName("Scene-148");
		initTextures();
	}

	@Override
	public void initSceneSpecific() {
		setSceneText(_l18nBundle.get("scene148"));
		_gameManager.getGameProgress().setSceneVisited(148);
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
		imgBtnChoose01.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!interfaceLocker) {
					interfaceLocker = true;
					// Karma is set before setSceneForPlayerChoice, so it is already in the session
					// when scene 173 initializes.
					_gameSession.setKarma(GameSession.KarmaTypes.HERO);
					setSceneForPlayerChoice(173);
				}
			}
		});
		imgBtnChoose02.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!interfaceLocker) {
					interfaceLocker = true;
					// The same ordering applies here, with COWARD set ahead of the move to scene
					// 174.
					_gameSession.setKarma(GameSession.KarmaTypes.COWARD);
					setSceneForPlayerChoice(174);
				}
			}
		});

	}
}
