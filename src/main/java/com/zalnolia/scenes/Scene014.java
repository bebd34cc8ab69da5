/*
 * Scene 14 has no choice buttons. It shows its text, labels the top-right button, records and
 * saves the visit, and after a one-second delay slides that button down by its own height over one
 * second. Clicking the button sets the player's karma to COWARD and goes to scene 15. Actors fade
 * in over one second.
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
import com.zalnolia.game.GameSession;

public class Scene014 extends GameScene {

    public Scene014(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-014");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // text
        setSceneText(_l18nBundle.get("scene014"));
        setTopRightLabelText(_l18nBundle.get("inGameMenuWarningLabelContinue"));

        //scene variables
        _gameManager.getGameProgress().setSceneVisited(14);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // input listeners
        setChoiceInputListeners();

        // ui elements
        // change visibility of all unneeded elements
        setActionButtonsVisibility(0,false, true);

        // fade in all actors on scene
        for (Actor actor : getActors()) {
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }

        // delayed scene element
        addAction(Actions.sequence(
                Actions.delay(1f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // move top right button
                        ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");
                        // Moving by minus the height lowers the button exactly one button-height,
                        // because y grows upward in scene2d.
                        imageTextBtnTopRight.addAction(Actions.sequence(Actions.moveBy(0, -1 * imageTextBtnTopRight.getHeight(), 1f)));
                    }
                })
        ));
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    // input listeners
    private void setChoiceInputListeners() {
        ImageTextButton imageTextBtnTopRight = getRoot().findActor("TopRightButton");

        imageTextBtnTopRight.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;

                    // The handler sets karma only on the session and does not save before
                    // switching to scene 15.
                    _gameSession.setKarma(GameSession.KarmaTypes.COWARD);

                    setSceneForPlayerChoice(15);
                }
            }
        });
    }
}
