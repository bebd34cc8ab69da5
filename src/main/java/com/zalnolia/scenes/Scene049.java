/*
 * Runs a fight scene with two choices. Initialisation records visit 49, saves session and
 * progress, wires the choice listeners, sets the action buttons' visibility, and fades every actor
 * in from transparent over one second. The first choice goes straight to scene 74. The second
 * choice marks the player dead, saves the session, and goes to scene 75. Both listeners test and
 * set the inherited interfaceLocker flag, so only the first accepted click has any effect.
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

public class Scene049 extends GameScene{

    public Scene049(Viewport viewport, Batch batch){
        super(viewport, batch);
        setSceneName("Scene-049");

        initTextures();
    }

    @Override
    public void initSceneSpecific(){
        setSceneText(_l18nBundle.get("scene049"));

        // The visit is recorded before saving, so the progress save includes scene 49.
        _gameManager.getGameProgress().setSceneVisited(49);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // Screen fade-in
        for(Actor actor : this.getActors()){
            // Alpha must start at 0, because fadeIn only animates from the current alpha toward 1.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic(){
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners(){
        Group root = this.getRoot();
        // findActor returns null for an unknown name, so the layout must define imgBtnChoose01 and
        // imgBtnChoose02 or addListener below throws.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageBtnChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Once set, the lock makes both choice handlers ignore further clicks in this
                // scene.
                if(!interfaceLocker){
                    interfaceLocker = true;
                    setSceneForPlayerChoice(74);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker){
                    interfaceLocker = true;
                    _gameSession.setPlayerDie();
                    // Saving immediately after setPlayerDie means the stored session already
                    // reflects the death when scene 75 opens.
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(75);
                }
            }
        });
    }
}
