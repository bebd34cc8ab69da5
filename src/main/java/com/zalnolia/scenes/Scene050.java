/*
 * Sets up a two-choice scene that plays the main game theme instead of a fight or death track. On
 * initialisation it records visit 50, saves session and progress, attaches the listeners, sets the
 * action buttons' visibility and fades every actor in. The first choice sets COWARD karma and goes
 * to scene 76. The second goes to scene 77 and leaves karma unchanged. Each listener tests and
 * sets the shared interfaceLocker flag, so a click is acted on only while the lock is clear.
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

public class Scene050 extends GameScene{

    public Scene050(Viewport viewport, Batch batch){
        super(viewport, batch);
        setSceneName("Scene-050");

        initTextures();
    }

    @Override
    public void initSceneSpecific(){
        setSceneText(_l18nBundle.get("scene050"));

        _gameManager.getGameProgress().setSceneVisited(50);
        // The session and progress saves run before the listeners exist, so no choice can be taken
        // before the visit is stored.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // Screen fade-in
        for(Actor actor : this.getActors()){
            // Zeroing alpha makes the one-second fadeIn start from fully transparent instead of
            // doing nothing on opaque actors.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic(){
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners(){
        Group root = this.getRoot();
        // Both imgBtnChoose01 and imgBtnChoose02 must exist in the layout, since findActor returns
        // null for an unknown name.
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
                    // Karma is set before the scene change, so scene 76 starts with COWARD already
                    // recorded.
                    _gameSession.setKarma(GameSession.KarmaTypes.COWARD);
                    setSceneForPlayerChoice(76);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The second choice goes through the same lock, so it cannot fire after the first
                // has been accepted.
                if(!interfaceLocker){
                    interfaceLocker = true;
                    setSceneForPlayerChoice(77);
                }
            }
        });
    }
}
