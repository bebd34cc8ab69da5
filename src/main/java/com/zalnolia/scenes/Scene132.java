/*
 * Offers a two-option choice scene under the fight theme: initSceneSpecific sets the scene132
 * text, marks scene 132 visited, saves session and progress, attaches listeners and fades the
 * actors in. imgBtnChoose01 marks the session player dead, saves the session and moves to scene
 * 159. imgBtnChoose02 moves straight to scene 160. The shared interfaceLocker flag lets only the
 * first click act.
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

/**
 * Scene-132
 */
public class Scene132 extends GameScene{
    // CONSTRUCTORS
    public Scene132(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-132");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // Ustaw opis sceny
        setSceneText(_l18nBundle.get("scene132"));

        // Ustawienie bierzącej sceny do odwiedzonych
        _gameManager.getGameProgress().setSceneVisited(132);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave(); // Zapisanie postępów gracza do zmiennych preferencji

        // Przypisanie input listeners
        setChoiceInputListeners();

        // Ustaw widoczność przycisków zmiany sceny
        setActionButtonsVisibility(2, false, true);

        // Ustaw wystąpienie aktorów
        for (Actor a : getActors()) {
            // Alpha must start at 0, because fadeIn animates from the current value to 1.
            a.getColor().a = 0;
            a.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }
    // METHODS

    private void setChoiceInputListeners() {
        // Ustawienie słuchaczy dla grupy wyborów
        Group root = this.getRoot();
        // A missing imgBtnChoose01 or imgBtnChoose02 leaves null here, and the addListener call
        // below throws.
        final ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        final ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        final ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        final ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        final ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        // Listener dla opcji #1
        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;
                    // The dead state is set and saved before the transition, so scenes that branch
                    // on isPlayerAlive later see the player as dead.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(159);
                }
            }
        });

        // Listener dla opcji #2
        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;
                    // This option changes scene without touching the session state.
                    setSceneForPlayerChoice(160);
                }
            }
        });
    }
}
