/*
 * Runs a two-choice scene with the main game theme, where each choice also sets the player's
 * karma. Initialisation records visit 52, saves the session and progress, wires the listeners,
 * sets the action buttons' visibility and fades all actors in. The first choice records COWARD
 * karma and jumps back to scene 4. The second records KILLER karma and moves to scene 78. Both
 * handlers test and then set the inherited interfaceLocker flag, so after one choice is accepted,
 * later clicks are ignored.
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

public class Scene052 extends GameScene {

    public Scene052(Viewport viewport, Batch batch){
        super(viewport, batch);
        setSceneName("Scene-052");

        initTextures();
    }

    @Override
    public void initSceneSpecific(){
        setSceneText(_l18nBundle.get("scene052"));

        // Records the visit before both saves, so the saved progress already includes scene 52.
        _gameManager.getGameProgress().setSceneVisited(52);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // Screen fade-in
        for(Actor actor : this.getActors()){
            actor.getColor().a = 0f;
            // Actors start fully transparent so the one-second fadeIn is visible.
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic(){
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners(){
        Group root = this.getRoot();
        // findActor yields null for a missing name, so imgBtnChoose01 and imgBtnChoose02 must
        // exist or adding listeners throws.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageBtnChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker){
                    interfaceLocker = true;
                    // Karma is written to the session before the scene switch, so scene 4 sees
                    // COWARD.
                    _gameSession.setKarma(GameSession.KarmaTypes.COWARD);
                    setSceneForPlayerChoice(4);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker){
                    interfaceLocker = true;
                    // KILLER karma is recorded before leaving for scene 78.
                    _gameSession.setKarma(GameSession.KarmaTypes.KILLER);
                    setSceneForPlayerChoice(78);
                }
            }
        });
    }
}
