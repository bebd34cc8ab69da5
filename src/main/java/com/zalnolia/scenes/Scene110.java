/*
 * Shows scene 110, where three controls decide the outcome. Entering it records the visit, saves
 * the session and progress, wires the handlers and fades all actors in. The first choice sets
 * karma to HERO and moves to scene 139. The second calls setSceneForPlayerChoiceWithText with the
 * localized scene110sub text instead of a scene number. The top-right button sets karma to COWARD
 * and returns to scene 109. All three check and set the same interfaceLocker flag, so only the
 * first click in the scene acts.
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

public class Scene110 extends GameScene {

    public Scene110(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-110");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene110"));
        // The visited flag is set before both saves, so the persisted progress includes scene 110.
        _gameManager.getGameProgress().setSceneVisited(110);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // Animate all the textures for 1.0 sec
        for (Actor actor : getActors()){
            // Actors start fully transparent so the one-second fadeIn, which animates from the
            // current alpha to 1, is visible.
            actor.getColor().a = 0.0f;
            actor.addAction(Actions.fadeIn(1.0f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
        final Group root = getRoot();

        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");

        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        // findActor's generic result is cast to the variable's type, so the actor named
        // TopRightButton must be an ImageTextButton, or a ClassCastException follows.
        ImageTextButton textBtnTopRight = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // HERO is set in memory just before leaving; this handler makes no save call.
                    _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                    setSceneForPlayerChoice(139);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // No karma is set on this path; the text shown next comes from the bundle key
                    // scene110sub.
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene110sub"));
                }
            }
        });

        textBtnTopRight.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // COWARD is set before moving back to scene 109, whose initSceneSpecific calls
                    // gameSessionSave on entry.
                    _gameSession.setKarma(GameSession.KarmaTypes.COWARD);
                    setSceneForPlayerChoice(109);
                }
            }
        });
    }

}
