/*
 * Sets up a scene that records its visit, saves, and unlocks the STRANGE_COCOON achievement on
 * both Steam and Google Play. It then wires two guarded choices: the first moves to scene 178 and
 * the second to scene 93. Actors fade in over one second after the listeners are attached.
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

public class Scene094 extends GameScene {

    public Scene094(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-094");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene094"));
        _gameManager.getGameProgress().setSceneVisited(94);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        //achivment
        _steamAchivments.setAchivment("STRANGE_COCOON");
        // Both unlocks run on every initialisation of this scene, including repeat visits. The
        // Google Play id is looked up by key through getAchievementStr rather than passed as a
        // literal.
        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementStrangeCocoon"));

        setChoiceInputListeners();

        setActionButtonsVisibility(2, false, true);

        // Each top-level actor is set transparent first, so the one-second fadeIn starts from
        // alpha 0 rather than from its current alpha.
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
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A click only acts while interfaceLocker is false. Setting it at once keeps a
                // quick second click on either button from starting another transition.
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoice(178);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoice(93);
                }
            }
        });

    }
}
