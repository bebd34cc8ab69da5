/*
 * Scene 74 is a fight-music choice scene with three live buttons that share the interfaceLocker
 * flag. Choice one shows the localized "scene074sub" text through setSceneForPlayerChoiceWithText
 * instead of naming a scene number. The top-right button unlocks the skeleton-guards achievement,
 * sets KILLER karma and goes to scene 30. Choice two marks the player dead, saves the session and
 * goes to scene 100. On set-up it records scene 74 as visited, saves session and progress, and
 * fades its actors in.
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
import com.zalnolia.game.GameSession;

public class Scene074 extends GameScene {
  public Scene074(Viewport viewport, Batch batch) {
    super(viewport, batch);
    setSceneName("Scene-074");
    initTextures();
  }

  @Override
  public void initSceneSpecific() {
    setSceneText(_l18nBundle.get("scene074"));

    // The visited flag is set before both saves are called.
    _gameManager.getGameProgress().setSceneVisited(74);
    _gameManager.gameSessionSave();
    _gameManager.gameProgressSave();

    setChoiceInputListeners();
    setActionButtonsVisibility(2, false, true);

    // Each actor is made transparent and then fades in over one second.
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
    // The top-right button is used here as a third choice, alongside the two image buttons.
    ImageTextButton imageTopRightButton =
        root.findActor("TopRightButton");

    imageButtonChoose01.addListener(
        new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            // This check-and-set on the shared flag makes whichever of the three buttons is
            // clicked first the only one that acts.
            if (!interfaceLocker) {
              interfaceLocker = true;
              // This is the only choice that passes text rather than a scene number, so it does
              // not name a target scene here.
              setSceneForPlayerChoiceWithText(_l18nBundle.get("scene074sub"));
            }
          }
        });
    imageTopRightButton.addListener(
        new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            if (!interfaceLocker) {
              interfaceLocker = true;

              // The achievement is unlocked on both services before karma changes and before
              // moving to scene 30.
              _steamAchivments.setAchivment("SKELETONS_GUARDS");
              _gameManager.googlePlayServices.unlockAchievement(
                  _gameManager.getAchievementStr("achievementSkeletonGuards"));

              _gameSession.setKarma(GameSession.KarmaTypes.KILLER);

              setSceneForPlayerChoice(30);
            }
          }
        });
    imageButtonChoose02.addListener(
        new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            if (!interfaceLocker) {
              interfaceLocker = true;

              // The death is saved to the session before switching to scene 100.
              _gameSession.setPlayerDie();
              _gameManager.gameSessionSave();

              setSceneForPlayerChoice(100);
            }
          }
        });
  }
}
