/*
 * Offers two choices in which one path kills the player. On entry it shows localized text, marks
 * scene 119 visited, saves session and progress, and fades every top-level actor in. Choice one
 * moves on to scene 149. Choice two marks the player dead and saves the session before moving to
 * 150. The game theme plays, and interfaceLocker limits the scene to one accepted click.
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

public class Scene119 extends GameScene {
    public Scene119(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-119");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene119"));
        _gameManager.getGameProgress().setSceneVisited(119);
        _gameManager.gameSessionSave();
        // Progress and session are saved here even though choice two saves the session again
        // later.
        _gameManager.gameProgressSave();
        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);
        /* Blending in for all actors in a scene */
        for(Actor a : getActors()){
            a.getColor().a = 0;
            a.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        /* Set scene music*/
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners(){
        Group root = getRoot();
        // Each looked-up button that receives a listener must be present in the layout, because
        // findActor yields null otherwise.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    // Shared with the other listener, so whichever button is clicked first wins.
                    interfaceLocker = true;
                    setSceneForPlayerChoice(149);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;
                    // Death is recorded and saved before the switch, so a later scene that reads
                    // isPlayerAlive, as the death scenes in this package do, sees the player as
                    // dead even after a reload.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(150);
                }
            }
        });

    }
}
