/*
 * Scene 72 is a fight-music choice scene with no side effects beyond navigation. On set-up it
 * shows its text, records scene 72 as visited, saves session and progress, wires two buttons and
 * fades all actors in. Choice one goes to scene 84 and choice two goes to scene 99. Neither choice
 * changes karma, achievements or life state.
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

public class Scene072 extends GameScene {
  public Scene072(Viewport viewport, Batch batch) {
    super(viewport, batch);
    setSceneName("Scene-072");
    initTextures();
  }

  @Override
  public void initSceneSpecific() {
    setSceneText(_l18nBundle.get("scene072"));

    // The visited flag for 72 is set before gameSessionSave and gameProgressSave are called.
    _gameManager.getGameProgress().setSceneVisited(72);
    _gameManager.gameSessionSave();
    _gameManager.gameProgressSave();

    setChoiceInputListeners();
    setActionButtonsVisibility(2, false, true);

    // Alpha starts at zero so the one-second fadeIn is visible for every actor, choice buttons
    // included.
    for (Actor actor : getActors()) {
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

    ImageButton imageButtonChoose01 =
        root.findActor("imgBtnChoose01");
    ImageButton imageButtonChoose02 =
        root.findActor("imgBtnChoose02");
    ImageButton imageButtonChoose03 =
        root.findActor("imgBtnChoose03");
    ImageButton imageButtonChoose04 =
        root.findActor("imgBtnChoose04");
    ImageButton imageButtonChoose05 =
        root.findActor("imgBtnChoose05");

    imageButtonChoose01.addListener(
        new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            // Only the first click on either button is acted on, because both handlers check and
            // set the same flag.
            if (!interfaceLocker) {
              interfaceLocker = true;
              setSceneForPlayerChoice(84);
            }
          }
        });
    imageButtonChoose02.addListener(
        new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            if (!interfaceLocker) {
              interfaceLocker = true;
              // Scene 99 is also the target of the top-right button in scene 76.
              setSceneForPlayerChoice(99);
            }
          }
        });
  }
}
