/*
 * Offers a game-theme choice scene: it marks scene 207 visited, saves session and progress, wires
 * the choice buttons, then fades every actor in over one second. Each handler checks and sets the
 * shared interfaceLocker, so only the first click acts. The first choice sets HERO karma and goes
 * to scene 234, the second goes to 235, the third shows extra localised text instead of a new
 * scene, and the top-right button sets COWARD karma and goes to 201.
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

public class Scene207 extends GameScene {

    public Scene207(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-207");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene207"));
        _gameManager.getGameProgress().setSceneVisited(207);
        // Both stores are saved on entry, so they hold the state from before any choice made here.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // Listeners are attached before button visibility is set; every looked-up name must exist
        // in the layout, since findActor returns null for a missing one and addListener would then
        // throw.
        setChoiceInputListeners();

        setActionButtonsVisibility(3, false, true);

        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
        Group root = getRoot();

        final ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        final ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        final ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        final ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        final ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");
        final ImageTextButton imageTopRightButton = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // Karma is written before the switch, so the session already holds HERO when
                    // the transition begins.
                    _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                    setSceneForPlayerChoice(234);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoice(235);
                }
            }
        });



        imageButtonChoose03.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // Unlike the other choices, this one ends on text built from the scene207sub
                    // entry rather than on a scene number.
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene207sub"));
                }
            }
        });


        imageTopRightButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    _gameSession.setKarma(GameSession.KarmaTypes.COWARD);
                    setSceneForPlayerChoice(201);
                }
            }
        });
    }
}
