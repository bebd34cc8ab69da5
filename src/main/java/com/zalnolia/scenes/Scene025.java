/*
 * Offers two choices after recording the visit, saving session and progress, and fading every
 * actor in over one second. initSceneMusic selects the regular game theme rather than a fight
 * track. The first choice sets the session's karma to COWARD before moving to scene 43; the second
 * goes to 44 and leaves karma untouched.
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

public class Scene025 extends GameScene {

    //constructor
    public Scene025(Viewport viewport, Batch batch) {
        super(viewport, batch);
        this.setSceneName("Scene-025");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene025"));
        _gameManager.getGameProgress().setSceneVisited(25);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);
        for (Actor actor: getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1.0f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
        Group root =  this.getRoot();
        // Names looked up here must be present in the root group; findActor returns null otherwise
        // and the addListener calls below would fail.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // interfaceLocker is tested and set before anything else, so repeated clicks
                // cannot set karma or start the change twice.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // No gameSessionSave follows in this handler, unlike the death choices in the
                    // other scenes, so the karma change is not written to storage here.
                    _gameSession.setKarma(GameSession.KarmaTypes.COWARD);
                    setSceneForPlayerChoice(43);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(44);
                }
            }
        });
    }
}
