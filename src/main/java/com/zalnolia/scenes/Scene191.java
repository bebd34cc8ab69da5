/*
 * Presents a scene with three choices and marks scene 191 visited in both the session and overall
 * progress, saving both. Choices one and two show a follow-up text first, then attach a confirm
 * handler to the top-right button that writes the karma and moves on. Choice three goes straight
 * to scene 218. Every handler is gated by the shared interfaceLocker flag, and all actors fade in
 * over one second.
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

public class Scene191 extends GameScene {


    public Scene191(Viewport gameViewport, Batch batch) {
        super(gameViewport, batch);
        setSceneName("Scene-191");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {

        setSceneText(_l18nBundle.get("scene191"));

        //<editor-fold desc="Set listeners, visibility, show actor with animation">
        _gameSession.setIsSceneVisited(191);
        _gameManager.getGameProgress().setSceneVisited(191);
        // The session save comes after the session visit mark, so the stored session includes
        // scene 191.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();

        // The first argument here is 3, matching the three choice buttons that get handlers below.
        setActionButtonsVisibility(3, false, true);

        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0.f; // init visible state of actor
            actor.addAction(Actions.fadeIn(1.0f)); // set action
        }
        //</editor-fold>
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
        Group root = getRoot();
        // findActor searches by actor name and returns null when no actor has that name, so the
        // first three names must exist or the addListener calls fail.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");
        ImageTextButton imageTopRightButton = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (interfaceLocker == false) {
                    interfaceLocker = true;
                    // The lock is still true when the follow-up text is shown, so the confirm
                    // handler added next acts only once interfaceLocker has been cleared again.
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene191sub01"));

                    // The confirm handler is attached only when this choice is picked, so karma is
                    // written on confirmation, not on the choice click itself.
                    imageTopRightButton.addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            if (interfaceLocker == false) {
                                interfaceLocker = true;
                                // HERO karma is set before the scene change is requested.
                                _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                                setSceneForPlayerChoice(197);
                            }
                        }
                    });
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (interfaceLocker == false) {
                    interfaceLocker = true;
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene191sub02"));

                    imageTopRightButton.addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            if (interfaceLocker == false) {
                                interfaceLocker = true;
                                // Same two-step flow as choice one, but it records COWARD and
                                // leads to scene 157.
                                _gameSession.setKarma(GameSession.KarmaTypes.COWARD);
                                setSceneForPlayerChoice(157);
                            }
                        }
                    });
                }
            }
        });

        imageButtonChoose03.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (interfaceLocker == false) {
                    interfaceLocker = true;
                    // No follow-up text and no karma for this choice; it requests scene 218
                    // directly.
                    setSceneForPlayerChoice(218);
                }
            }
        });

    }
}
