/*
 * Scene 70 is a fight-music choice scene: on set-up it shows its localized text, records scene 70
 * as visited, saves session and progress, wires two choice buttons and fades every actor in.
 * Choice one unlocks the librarian achievement on Steam and Google Play, sets KILLER karma and
 * moves to scene 72. Choice two marks the player dead, saves the session and moves to scene 98.
 * Both click handlers share the interfaceLocker flag, so only the first accepted click takes
 * effect.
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

public class Scene070 extends GameScene {
  public Scene070(Viewport viewport, Batch batch) {
    super(viewport, batch);
    setSceneName("Scene-070");
    initTextures();
  }

  @Override
  public void initSceneSpecific() {
    setSceneText(_l18nBundle.get("scene070"));

    // The visited mark is set before both saves run, so gameProgressSave is called after it.
    _gameManager.getGameProgress().setSceneVisited(70);
    _gameManager.gameSessionSave();
    _gameManager.gameProgressSave();

    setChoiceInputListeners();
    setActionButtonsVisibility(2, false, true);

    // Alpha is zeroed first so fadeIn(1f) animates each actor from transparent to opaque over one
    // second; an actor that is already opaque would show no fade.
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
            // Check-and-set on the shared flag: once either choice has run, further clicks on
            // either button do nothing, and this class never sets the flag back to false.
            if (!interfaceLocker) {
              interfaceLocker = true;

              _steamAchivments.setAchivment("LIBRARIAN");
              _gameManager.googlePlayServices.unlockAchievement(
                  _gameManager.getAchievementStr("achievementLibrarian"));

              _gameSession.setKarma(GameSession.KarmaTypes.KILLER);

              setSceneForPlayerChoice(72);
            }
          }
        });
    imageButtonChoose02.addListener(
        new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            if (!interfaceLocker) {
              interfaceLocker = true;

              // The death is written to the session and saved before switching to scene 98.
              _gameSession.setPlayerDie();
              _gameManager.gameSessionSave();

              setSceneForPlayerChoice(98);
            }
          }
        });
  }
}
