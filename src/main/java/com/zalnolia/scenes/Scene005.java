/*
 * Defines a scene whose choices depend on whether the session has visited scene 12. In both cases
 * it shows the scene005 text with a suffix, records scene 5 as visited and saves the session and
 * progress. Choice 1 calls setSceneForPlayerChoiceWithText with scene005sub instead of a scene
 * number. The TopRightButton leads to scene 11. The other choices differ by branch: after scene 12
 * there are two buttons and choice 2 is fatal; otherwise there are three, with choice 2 leading to
 * 12 and choice 3 fatal. Both methods test the same session flag, so their branches must stay in
 * step.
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

public class Scene005 extends GameScene {

    public Scene005(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-005");
        initTextures();
    }

    public void initSceneSpecific() {
        _gameManager.getGameProgress().setSceneVisited(5);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // Listeners are attached before the visibility call below. The button count chosen there
        // has to agree with the branch taken inside setChoiceInputListeners.
        setChoiceInputListeners();

        // If scene 12 has been visited, the text gets the ch02 suffix and two buttons are shown;
        // otherwise it gets ch01 and three are shown. For example, a first visit takes the else
        // branch with three choices.
        if (_gameSession.getIsSceneVisited(12)) {
            setSceneText(_l18nBundle.get("scene005") + _l18nBundle.get("scene005ch02"));
            setActionButtonsVisibility(2, false, true);
        } else {
            setSceneText(_l18nBundle.get("scene005") + _l18nBundle.get("scene005ch01"));
            setActionButtonsVisibility(3, false, true);
        }

        // Every stage actor starts transparent and fades in over one second.
        for (Actor actor : getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
        final Group root = getRoot();
        final ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        final ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        final ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");
        // This button is an ImageTextButton, unlike the choice buttons, and it is found by its own
        // name, TopRightButton.
        final ImageTextButton imageTopRightButton = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Passes localized text instead of a scene number, so this choice runs through
                    // a different method than the others.
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene005sub"));
                }
            }
        });

        // Shares interfaceLocker with the choice buttons, so a click on the top-right button also
        // blocks any further choice.
        imageTopRightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(11);
                }
            }
        });

        // Repeats the check from initSceneSpecific. With scene 12 visited, button 2 is the fatal
        // choice and button 3 gets no listener.
        if (_gameSession.getIsSceneVisited(12)) {
            imageButtonChoose02.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        // The death is recorded and the session saved before the scene change, so
                        // the stored session already holds it when the scene switches to 13.
                        _gameSession.setPlayerDie();
                        _gameManager.gameSessionSave();
                        setSceneForPlayerChoice(13);
                    }
                }
            });
        } else {
            // Without a visit to scene 12, button 2 leads there, and the fatal choice moves to
            // button 3.
            imageButtonChoose02.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(12);
                    }
                }
            });
            imageButtonChoose03.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        // Same death path as the visited branch: mark the player dead, save the
                        // session, then move to scene 13.
                        _gameSession.setPlayerDie();
                        _gameManager.gameSessionSave();
                        setSceneForPlayerChoice(13);
                    }
                }
            });
        }
    }

}
