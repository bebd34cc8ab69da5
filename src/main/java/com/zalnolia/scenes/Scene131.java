/*
 * Shows a single-exit scene under the death theme: initSceneSpecific sets the scene131 text and
 * top-right death text, marks scene 131 visited and saves progress, then binds TopRightButton to a
 * listener chosen by aliveness. A living player moves to scene 103, and a dead player goes through
 * setSceneForPlayerDeath. The button is moved down by its height, lives animation is restored and
 * all actors fade in from transparent.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;

/**
 * Scene-131
 */
public class Scene131 extends GameScene {
    // CONSTRUCTORS
    public Scene131(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-131");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // Ustaw opis sceny
        setSceneText(_l18nBundle.get("scene131"));
        setTopRightTextForDeathScene();

        // Ustawienie bierzącej sceny do odwiedzonych
        _gameManager.getGameProgress().setSceneVisited(131);
        _gameManager.gameProgressSave(); // Zapisanie postępów gracza do zmiennych preferencji

        // Ustaw widoczność przycisków zmiany sceny
        setActionButtonsVisibility(0, false, true);

        // Dodanie funkcji do przycisku zmiany sceny
        ClickListener menuBtnClickListener;
        // Aliveness is sampled once here, so the outcome of the click is fixed when the scene
        // opens.
        if(_gameSession.isPlayerAlive()) {

            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The guard on interfaceLocker stops a second click from starting another
                    // transition.
                    if(!interfaceLocker) {
                        interfaceLocker = true;

                        setSceneForPlayerChoice(103);
                    }
                }
            };}
        else {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!interfaceLocker) {
                        interfaceLocker = true;

                        setSceneForPlayerDeath();
                    }
                }
            };}

        // Ustawienie slucahcza dla przycisku zmiany sceny
        ImageTextButton imageButtonTopRight = (ImageTextButton) getRoot().findActor("TopRightButton");
        // y drops by the button's own height, e.g. 540 minus 80 gives 460; since it is relative,
        // another run of this method lowers it again.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        // Przywróć animację życia
        setLivesAnimationForDeathScene();

        // Ustaw wystąpienie aktorów
        for (Actor a : getActors()) {
            // Zero alpha first so the one-second fadeIn starts from invisible.
            a.getColor().a = 0;
            a.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
