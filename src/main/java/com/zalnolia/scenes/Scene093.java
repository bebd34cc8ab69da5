/*
 * Sets up a fight scene whose text and buttons depend on whether the session holds the "ring"
 * item, then fades every top-level actor in. The first choice sets KILLER karma and moves to scene
 * 120. The second marks the player dead, saves the session and moves to scene 121. With the ring,
 * an extra help button sets HERO karma and moves to scene 122. All three handlers share the
 * interfaceLocker guard, so only the first accepted click acts.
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

public class Scene093 extends GameScene {

    public Scene093(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-093");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        _gameManager.getGameProgress().setSceneVisited(93);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        // This ring check and the one guarding the help listener both read the session during the
        // same initialisation. As a result, the "scene093ch01" text, the second visibility flag
        // and the help listener appear together or not at all.
        if (_gameSession.getItem( "ring")) {
            setSceneText(_l18nBundle.get("scene093") + _l18nBundle.get("scene093ch01"));
            setActionButtonsVisibility(2, true, true);
        } else {
            setSceneText(_l18nBundle.get("scene093"));
            setActionButtonsVisibility(2, false, true);
        }

        for (Actor actor : getActors()) {
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners() {
        Group root = getRoot();
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        // The help button is looked up unconditionally but gets a listener further down only when
        // the ring is held. Without the ring, clicking it does nothing here.
        ImageButton imageButtonHelp = root.findActor("btnHelpSkull");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    _gameSession.setKarma(GameSession.KarmaTypes.KILLER);
                    setSceneForPlayerChoice(120);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // The death is written to the session and saved before the transition, because
                    // the save in initSceneSpecific ran before the death was set.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(121);
                }
            }
        });

        if (_gameSession.getItem ("ring")) {
            imageButtonHelp.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;

                        _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                        setSceneForPlayerChoice(122);
                    }
                }
            });
        }

    }
}
