/*
 * Sets up one choice scene. initSceneSpecific shows the localized "scene062" text, marks scene 62
 * visited, saves progress and session, attaches click handlers and fades every stage actor in over
 * 1.5 seconds. initSceneMusic switches to the fight theme. All three handlers share the inherited
 * interfaceLocker flag, so only the first accepted click acts. That click then passes either a
 * scene number to setSceneForPlayerChoice or replacement text to setSceneForPlayerChoiceWithText.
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

/**
 * Battle with slug.
 *
 */
public class Scene062 extends GameScene {

    public Scene062(Viewport gameViewport, Batch batch) {
        super(gameViewport, batch);

        setSceneName("Scene-062");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene062"));

        // The visit is recorded before both saves, so the saved progress already contains scene
        // 62.
        _gameManager.getGameProgress().setSceneVisited(62);
        _gameManager.gameProgressSave();
        _gameManager.gameSessionSave();

        setInputListeners();
        setActionButtonsVisibility(2, false, true);


        // Alpha is forced to 0 first because fadeIn animates from the actor's current alpha up to
        // 1; an actor that is already opaque would show no fade.
        for (Actor actor : getActors()) {
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1.5f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setInputListeners() {
        Group root = getRoot();

        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        // The top-right control is fetched as an ImageTextButton rather than an ImageButton, and
        // findActor returns it cast to that declared type.
        ImageTextButton imageButtonTopRight = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The lock is set before any other work, so a second click on this or any other
                // handler sharing interfaceLocker is ignored while the flag stays true.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The death is saved into the session before 88 is handed to
                    // setSceneForPlayerChoice, so the change is stored ahead of the transition.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(88);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The achievement is unlocked on both Steam and Google Play, and the Play
                    // identifier is looked up through getAchievementStr with "achievementSlug".
                    // This branch passes localized "scene062sub" text instead of a scene number.
                    _steamAchivments.setAchivment("SLUG");
                    _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementSlug"));
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene062sub"));
                }
            }
        });

        imageButtonTopRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Stores the "slug_is_killed" decision in the session, then moves on with 61.
                    _gameSession.setDecision("slug_is_killed");
                    setSceneForPlayerChoice(61);
                }
            }
        });
    }
}
