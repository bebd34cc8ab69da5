/*
 * Scene 71 is a fight-music choice scene that records itself as visited, saves session and
 * progress, and fades its actors in. Both of its choices lead to scene 84 and differ only in what
 * they record first. Choice one unlocks the librarian achievement and sets KILLER karma. Choice
 * two unlocks the respectable-reader achievement and sets HERO karma. A shared interfaceLocker
 * flag lets only the first accepted click run.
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

public class Scene071 extends GameScene {
  public Scene071(Viewport viewport, Batch batch) {
    super(viewport, batch);
    setSceneName("Scene-071");
    initTextures();
  }

  @Override
  public void initSceneSpecific() {
    setSceneText(_l18nBundle.get("scene071"));

    // Marking scene 71 visited happens before the saves so the progress save follows the update.
    _gameManager.getGameProgress().setSceneVisited(71);
    _gameManager.gameSessionSave();
    _gameManager.gameProgressSave();

    setChoiceInputListeners();
    setActionButtonsVisibility(2, false, true);

    // Every actor starts fully transparent and fades to opaque over one second.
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
            // The first click sets the flag, which blocks this button and the other one; nothing
            // here clears it again.
            if (!interfaceLocker) {
              interfaceLocker = true;

              // The same achievement goes to two services: the Steam wrapper takes the raw name,
              // while Google Play takes an ID looked up by key through getAchievementStr.
              _steamAchivments.setAchivment("LIBRARIAN");
              _gameManager.googlePlayServices.unlockAchievement(
                  _gameManager.getAchievementStr("achievementLibrarian"));

              // Karma is set before the scene change, so the session carries KILLER when scene 84
              // starts.
              _gameSession.setKarma(GameSession.KarmaTypes.KILLER);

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

              _steamAchivments.setAchivment("RESPECTABLE_READER");
              _gameManager.googlePlayServices.unlockAchievement(
                  _gameManager.getAchievementStr("achievementRespectableReader"));

              // Same destination as choice one; only the achievement and the HERO karma value
              // differ.
              _gameSession.setKarma(GameSession.KarmaTypes.HERO);

              setSceneForPlayerChoice(84);
            }
          }
        });
  }
}
