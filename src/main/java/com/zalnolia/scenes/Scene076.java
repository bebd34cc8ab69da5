/*
 * Scene 76 is a choice scene that plays the game theme rather than fight music. It records scene
 * 76 as visited, saves session and progress, and fades its actors in. Choice one shows the
 * "scene076sub" text through setSceneForPlayerChoiceWithText. The top-right button goes to scene
 * 99. Choice two marks the player dead, saves the session and goes to scene 101. All three
 * handlers share the interfaceLocker flag.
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

public class Scene076 extends GameScene {
  public Scene076(Viewport viewport, Batch batch) {
    super(viewport, batch);
    setSceneName("Scene-076");
    initTextures();
  }

  @Override
  public void initSceneSpecific() {
    setSceneText(_l18nBundle.get("scene076"));

    // The visited mark comes before both save calls.
    _gameManager.getGameProgress().setSceneVisited(76);
    _gameManager.gameSessionSave();
    _gameManager.gameProgressSave();

    setChoiceInputListeners();
    setActionButtonsVisibility(2, false, true);

    // Alpha is set to zero first so each actor fades in over one second.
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
    // The top-right button is a third choice here, with no achievement or karma change attached to
    // it.
    ImageTextButton imageTopRightButton =
        root.findActor("TopRightButton");

    imageButtonChoose01.addListener(
        new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            // The first click on any of the three buttons sets the flag and blocks the others;
            // nothing in this class clears it.
            if (!interfaceLocker) {
              interfaceLocker = true;
              setSceneForPlayerChoiceWithText(_l18nBundle.get("scene076sub"));
            }
          }
        });
    imageTopRightButton.addListener(
        new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            if (!interfaceLocker) {
              interfaceLocker = true;
              // Unlike the same button in scene 74, this handler only navigates and records
              // nothing first.
              setSceneForPlayerChoice(99);
            }
          }
        });
    imageButtonChoose02.addListener(
        new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            if (!interfaceLocker) {
              interfaceLocker = true;

              // The death is saved to the session before the scene changes to 101.
              _gameSession.setPlayerDie();
              _gameManager.gameSessionSave();

              setSceneForPlayerChoice(101);
            }
          }
        });
  }
}
