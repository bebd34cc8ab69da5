/*
 * Builds a choice scene: initSceneSpecific sets the scene125 text, marks scene 125 visited, saves
 * session and progress, attaches click listeners and fades every stage actor in, while
 * initSceneMusic switches to the game theme. Three buttons act as choices. imgBtnChoose01 swaps in
 * the text under key scene125sub, TopRightButton grants the mirror item and moves to scene 155,
 * and imgBtnChoose02 moves to scene 156. All three listeners share the inherited interfaceLocker
 * flag, so the first accepted click locks out the others.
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

/**
 * Scene-125
 */
public class Scene125 extends GameScene {
    // CONSTRUCTORS
    public Scene125(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-125");
        initTextures();
    }

    // METHODS
    @Override
    public void initSceneSpecific() {
        // Ustaw opis sceny
        setSceneText(_l18nBundle.get("scene125"));

        // Ustawienie bierzącej sceny do odwiedzonych
        _gameManager.getGameProgress().setSceneVisited(125);
        // The visit is marked before both saves, so the stored progress already includes scene
        // 125.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave(); // Zapisanie postępów gracza do zmiennych preferencji

        // Przypisanie input listeners
        setChoiceInputListeners();

        // Ustaw widoczność przycisków zmiany sceny
        setActionButtonsVisibility(2, false, true);

        // Ustaw wystąpienie aktorów
        for (Actor a : getActors()) {
            // Alpha is zeroed first because fadeIn animates from the current alpha to 1; without
            // this, actors that start opaque would show no fade.
            a.getColor().a = 0;
            a.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
        // Ustawienie słuchaczy dla grupy wyborów
        Group root = this.getRoot();
        // findActor returns null for a missing name, so the layout must hold imgBtnChoose01,
        // imgBtnChoose02 and TopRightButton, or the addListener calls below throw.
        final ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        final ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        final ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        final ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        final ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");
        ImageTextButton imageTopRightButton = root.findActor("TopRightButton");

        // Listener dla opcji #1
        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Checking and then setting the flag makes the handler act once; later clicks on
                // any of these buttons are ignored while the flag stays true.
                if(!interfaceLocker) {
                    interfaceLocker = true;
                    // Unlike the other options, this one changes the shown text instead of naming
                    // a target scene.
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene125sub"));
                }
            }
        });

        // Listener dla opcji #2
        imageTopRightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;
                    // The item is recorded in the session before the scene change, so it is
                    // already set when scene 155 loads.
                    _gameSession.setItem("mirror", true);
                    setSceneForPlayerChoice(155);
                }
            }
        });

        // Listener dla opcji #3
        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(156);
                }
            }
        });
    }
}
