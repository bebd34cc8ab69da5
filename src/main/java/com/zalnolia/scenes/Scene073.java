/*
 * Scene 73 is a death-theme scene: it shows its text and death-style top-right text, records scene
 * 73 as visited and saves progress. It then attaches one handler to the top-right button and plays
 * the lives animation. The handler is picked once at set-up from isPlayerAlive: a living player
 * goes to scene 46, otherwise setSceneForPlayerDeath runs.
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

public class Scene073 extends GameScene {
  public Scene073(Viewport viewport, Batch batch) {
    super(viewport, batch);
    setSceneName("Scene-073");
    initTextures();
  }

  @Override
  public void initSceneSpecific() {
    setSceneText(_l18nBundle.get("scene073"));
    setTopRightTextForDeathScene();

    _gameManager.getGameProgress().setSceneVisited(73);
    // Only game progress is saved here; the session is not saved by this scene.
    _gameManager.gameProgressSave();

    setActionButtonsVisibility(0, false, true);

    ClickListener menuBtnClickListener;

    // Life state is read once when the scene is set up, not when the button is clicked.
    if (_gameSession.isPlayerAlive()) {
      menuBtnClickListener =
          new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
              if (!interfaceLocker) {
                interfaceLocker = true;
                setSceneForPlayerChoice(46);
              }
            }
          };
    } else {
      menuBtnClickListener =
          new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
              if (!interfaceLocker) {
                interfaceLocker = true;
                setSceneForPlayerDeath();
              }
            }
          };
    }

    ImageTextButton imageButtonTopRight =
        (ImageTextButton) getRoot().findActor("TopRightButton");

    // The button is moved down by its own height and keeps its x; for example, a button at y 500
    // with height 60 ends up at y 440.
    imageButtonTopRight.setPosition(
        imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
    imageButtonTopRight.addListener(menuBtnClickListener);

    setLivesAnimationForDeathScene();

    // The fade also covers the repositioned top-right button, which starts at alpha zero.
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
