/*
 * Presents a two-way choice. Each option shows its own follow-up text and only then gives the
 * top-right button a destination. Choice one later leads to scene 148 and choice two to scene 169,
 * so where that button goes depends on which choice was clicked. The scene marks 172 as visited,
 * saves the session and then progress, attaches handlers before the visibility call, and fades
 * every actor in over one second.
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

public class Scene172 extends GameScene {

    public Scene172(Viewport _viewport, Batch _batch) {
        super(_viewport, _batch);

        setSceneName("Scene-172");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene172"));

        //Set current scene visited to map
        _gameManager.getGameProgress().setSceneVisited(172);

        //save game progress
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        //enable buttons
        setChoiceInputListeners();
        // Handlers are attached before visibility is set, so the buttons carry their actions from
        // the moment they show.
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

        // These names must exist in the layout; findActor returns null for a missing name.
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
                    // The sub text is shown first. The handler that leaves this scene is attached
                    // only afterwards, on the line below.
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene172sub01"));
                    // Before either choice is clicked, the top-right button has no handler from
                    // this scene. Clicking choice one gives it the handler for scene 148.
                    imageTopRightButton.addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // This runs on a later click. The outer handler already set
                            // interfaceLocker to true, so this one acts only after the flag is
                            // false again.
                            if(!interfaceLocker){
                                interfaceLocker = true;
                                setSceneForPlayerChoice(148);
                            }
                        }
                    });
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker){
                    interfaceLocker = true;
                    // Choice two follows the same order as choice one: show the sub text, then
                    // attach a top-right handler, here leading to scene 169.
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene172sub02"));
                    imageTopRightButton.addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // This depends on interfaceLocker being cleared after the sub text,
                            // just like the handler for choice one.
                            if(!interfaceLocker){
                                interfaceLocker = true;
                                setSceneForPlayerChoice(169);
                            }
                        }
                    });
                }
            }
        });

    }
}
