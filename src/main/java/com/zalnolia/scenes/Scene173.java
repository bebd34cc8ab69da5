/*
 * Presents a choice scene with three exits, each of which changes state before moving on. Choice
 * one unlocks an achievement on Steam and Google Play and then shows follow-up text. Choice two
 * records killer karma and goes to scene 202. The top-right button records hero karma and goes to
 * scene 201. The scene marks 173 as visited, saves the session and then progress, and fades every
 * actor in.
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

public class Scene173 extends GameScene {

    public Scene173(Viewport _viewport, Batch _batch) {
        super(_viewport, _batch);

        setSceneName("Scene-173");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene173"));

        //Set current scene visited to map
        _gameManager.getGameProgress().setSceneVisited(173);

        //save game progress
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        //enable buttons
        setChoiceInputListeners();
        // Listeners are registered before the visibility call, so the buttons have their actions
        // as soon as they show.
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

        // Each name must match an actor in the layout; findActor returns null otherwise, and the
        // addListener calls below would fail.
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

                    // Both achievement calls run before the follow-up text. They run only on a
                    // click that passes the interfaceLocker check.
                    _steamAchivments.setAchivment("FAMILY_AVENGER");
                    _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementAvenger"));

                    // This handler shows text in place instead of changing to a numbered scene.
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene173sub"));
                }
            }
        });

        imageTopRightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker){
                    interfaceLocker = true;
                    // Hero karma is set before the change to scene 201, so the value is already
                    // stored when the transition starts.
                    _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                    setSceneForPlayerChoice(201);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker){
                    interfaceLocker = true;
                    // Killer karma is stored before leaving for scene 202. Choosing this option
                    // therefore records a different karma from the top-right button.
                    _gameSession.setKarma(GameSession.KarmaTypes.KILLER);
                    setSceneForPlayerChoice(202);
                }
            }
        });

    }
}
