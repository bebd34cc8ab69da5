/*
 * Sets up a fight scene with two choices. Its fade is slower than in the neighbouring scenes, and
 * the third argument to setActionButtonsVisibility is false instead of true. Initialisation
 * records visit 53, saves progress and then the session, wires the listeners and fades every actor
 * in over one and a half seconds. The first choice marks the player dead, saves the session, and
 * goes to scene 79. The second goes to scene 80. Both handlers test and set the shared
 * interfaceLocker flag, so only one click is acted on.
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

public class Scene053 extends GameScene{

    public Scene053(Viewport viewport, Batch batch){
        super(viewport, batch);
        setSceneName("Scene-053");

        initTextures();
    }

    @Override
    public void initSceneSpecific(){
        setSceneText(_l18nBundle.get("scene053"));

        // The visit is recorded before the progress save, so that save includes scene 53.
        _gameManager.getGameProgress().setSceneVisited(53);
        _gameManager.gameProgressSave();
        _gameManager.gameSessionSave();

        setInputListeners();
        // Here the last argument is false, while the other choice scenes pass true.
        setActionButtonsVisibility(2, false, false);

        // Screen fade-in
        for(Actor actor : this.getActors()){
            // Alpha is zeroed so the 1.5-second fadeIn runs from fully transparent to opaque.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1.5f));
        }
    }

    @Override
    public void initSceneMusic(){
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setInputListeners(){
        Group root = this.getRoot();
        // Both imgBtnChoose01 and imgBtnChoose02 must exist, since findActor returns null for an
        // unknown name.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageBtnChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The lock makes the first accepted click the only one acted on in this scene.
                if(!interfaceLocker){
                    interfaceLocker = true;
                    _gameSession.setPlayerDie();
                    // The death is saved right away, so the stored session holds it before scene
                    // 79 loads.
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(79);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker){
                    interfaceLocker = true;
                    // This choice changes only the scene and leaves the session untouched.
                    setSceneForPlayerChoice(80);
                }
            }
        });
    }
}
