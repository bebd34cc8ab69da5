/*
 * Scene 149 with the game theme. Each of its two choices shows its own follow-up text and only
 * then attaches a top-right handler. That handler leads to scene 175 after the first choice and to
 * scene 118 after the second. This class adds no top-right listener until a choice is made, so the
 * button's destination depends on the choice that came before it.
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

public class Scene149 extends GameScene {

	public Scene149(Viewport viewport, Batch batch) {
		super(viewport, batch);
		setSceneName("Scene-149");
		initTextures();
	}

	@Override
	public void initSceneSpecific() {
		setSceneText(_l18nBundle.get("scene149"));
		_gameManager.getGameProgress().setSceneVisited(149);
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
		// Looked up once and captured by the inner anonymous listeners, which requires it to stay
		// effectively final.
		ImageTextButton imageTopRightButton = root.findActor("TopRightButton");
		imgBtnChoose01.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!interfaceLocker) {
					interfaceLocker = true;
					setSceneForPlayerChoiceWithText(_l18nBundle.get("scene149sub01"));
					// The inner handler checks the same flag the outer handler has just set, so it
					// acts only once that flag is false again.
					imageTopRightButton.addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							if (!interfaceLocker) {
								interfaceLocker = true;
								setSceneForPlayerChoice(175);
							}
						}
					});
				}
			}
		});
		imgBtnChoose02.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!interfaceLocker) {
					interfaceLocker = true;
					setSceneForPlayerChoiceWithText(_l18nBundle.get("scene149sub02"));
					// Because the outer flag check lets only one choice through, only one of the
					// two top-right listeners is normally attached.
					imageTopRightButton.addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							if (!interfaceLocker) {
								interfaceLocker = true;
								setSceneForPlayerChoice(118);
							}
						}
					});
				}
			}
		});

	}
}
