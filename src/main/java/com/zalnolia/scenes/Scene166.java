/*
 * Shows scene 166 with three choice buttons and a top-right button whose handler is added only
 * after a choice. The first choice sets HERO karma and goes to scene 195. The second and third
 * each swap in their own sub text and then attach a handler to the top-right button. That handler
 * sets COWARD or KILLER karma respectively and goes to scene 196, so the karma recorded at that
 * exit depends on which text was shown. On entry the scene marks the visit, saves session and
 * progress, and fades every actor in from zero alpha.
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

public class Scene166 extends GameScene {
    public Scene166(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-166");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene166"));

        //Mark scene as visited
        _gameManager.getGameProgress().setSceneVisited(166);
        // Saving the session on entry also stores the amulet and HERO karma that scene 165's
        // top-right exit sets when the player arrives from there.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(3, false, true);

        for(Actor actor: getActors()){
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1));
        }

    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {

        Group root = getRoot();
        var imageButtonChoose01 = root.findActor("imgBtnChoose01");
        var imageButtonChoose02 = root.findActor("imgBtnChoose02");
        var imageButtonChoose03 = root.findActor("imgBtnChoose03");
        var imageButtonChoose04 = root.findActor("imgBtnChoose04");
        var imageButtonChoose05 = root.findActor("imgBtnChoose05");
        // The button is fetched once here and captured by the nested handlers below. No listener
        // is attached to it at entry, so clicking it before choice 02 or 03 runs none of the
        // handlers in this file.
        var imageTopRightButton = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                    setSceneForPlayerChoice(195);
                }
            }
        });
        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene166sub01"));
                    // The nested handler tests the same interfaceLocker that the enclosing handler
                    // has just set, so it acts only once that flag is false again.
                    imageTopRightButton.addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            if (!interfaceLocker) {
                                interfaceLocker = true;

                                _gameSession.setKarma(GameSession.KarmaTypes.COWARD);
                                setSceneForPlayerChoice(196);
                            }
                        }
                    });
                }
            }
        });
        imageButtonChoose03.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene166sub02"));
                    imageTopRightButton.addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            if (!interfaceLocker) {
                                interfaceLocker = true;

                                // This branch has the same target scene as the 02 branch; only the
                                // karma differs, KILLER here versus COWARD there.
                                _gameSession.setKarma(GameSession.KarmaTypes.KILLER);
                                setSceneForPlayerChoice(196);
                            }
                        }
                    });
                }
            }
        });
    }
}
