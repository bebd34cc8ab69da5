/*
 * Scene 75 is a death-theme scene: it shows its text and death-style top-right text, records scene
 * 75 as visited, saves progress, and plays the lives animation. The top-right button gets one
 * handler chosen at set-up from isPlayerAlive: a living player goes to scene 49, otherwise
 * setSceneForPlayerDeath runs.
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

public class Scene075 extends GameScene {
  public Scene075(Viewport viewport, Batch batch) {
    super(viewport, batch);
    setSceneName("Scene-075");
    initTextures();
  }

  @Override
  public void initSceneSpecific() {
    setSceneText(_l18nBundle.get("scene075"));
    setTopRightTextForDeathScene();

    _gameManager.getGameProgress().setSceneVisited(75);
    // Only progress is saved; the session is left as it is.
    _gameManager.gameProgressSave();

    setActionButtonsVisibility(0, false, true);

    ClickListener menuBtnClickListener;

    // The branch is fixed when the scene is built, so a change in life state after set-up does not
    // change where the button leads.
    if (_gameSession.isPlayerAlive()) {
      menuBtnClickListener =
          new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
              if (!interfaceLocker) {
                interfaceLocker = true;
                setSceneForPlayerChoice(49);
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

    // The button drops by exactly its height and keeps its x; a button at y 300 with height 50
    // moves to y 250.
    imageButtonTopRight.setPosition(
        imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
    imageButtonTopRight.addListener(menuBtnClickListener);

    // The lives animation is started before the fade loop, which then sets every actor's alpha to
    // zero.
    setLivesAnimationForDeathScene();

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
