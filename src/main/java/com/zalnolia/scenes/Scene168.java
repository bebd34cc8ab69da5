/*
 * Presents a choice scene. It sets the text, marks scene 168 as visited, saves the session and
 * then the progress, and registers click handlers before it sets the action buttons' visibility.
 * Choice one shows follow-up text, choice two goes to scene 198, and the top-right button records
 * coward karma and goes to scene 197. All three handlers share the interfaceLocker flag, so the
 * first accepted click blocks the others. Every actor fades in over one second.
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

public class Scene168 extends GameScene {
    public Scene168(Viewport _viewport, Batch _batch) {
        super(_viewport, _batch);

        setSceneName("Scene-168");
        initTextures();

    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene168"));

        //Set current scene visited to map
        _gameManager.getGameProgress().setSceneVisited(168);

        //save game progress
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        //enable buttons
        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);


        //Set visibility effect (Fading In)
        for(Actor actor : getActors()){
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    /**
     * Sets InputListeners for user interactive elements like button's etc.
     */
    private void setChoiceInputListeners(){
        Group root = getRoot();

        // The layout must contain actors with these names. findActor returns null for a name it
        // does not find, and the later addListener call would then fail.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        //Top right button init
        final ImageTextButton imageTopRightButton = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker){
                    interfaceLocker = true;
                    // Choice one does not move to a numbered scene. It shows the localized sub
                    // text instead.
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene168sub"));
                }
            }
        });

        imageTopRightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker){
                    interfaceLocker = true;
                    // Karma is stored before the scene change, so it is already recorded when the
                    // transition starts.
                    _gameSession.setKarma(GameSession.KarmaTypes.COWARD);
                    setSceneForPlayerChoice(197);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker){
                    interfaceLocker = true;
                    setSceneForPlayerChoice(198);
                }
            }
        });

    }
}
