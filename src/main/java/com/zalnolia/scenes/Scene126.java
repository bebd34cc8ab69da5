/*
 * Shows a single-exit scene: initSceneSpecific sets the scene126 text and the top-right death
 * text, marks scene 126 visited, saves progress only, and wires TopRightButton according to
 * whether the session player is alive; initSceneMusic plays the death theme. A living player is
 * sent to scene 96, and a dead one goes through setSceneForPlayerDeath. The actor fade-in runs
 * last, after the button has been moved and the lives animation set.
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
 * Scene-126
 */
public class Scene126 extends GameScene {
    // CONSTRUCTORS
    public Scene126(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-126");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // Ustaw opis sceny
        setSceneText(_l18nBundle.get("scene126"));
        setTopRightTextForDeathScene();

        // Ustawienie bierzącej sceny do odwiedzonych
        _gameManager.getGameProgress().setSceneVisited(126);
        _gameManager.gameProgressSave(); // Zapisanie postępów gracza do zmiennych preferencji

        // Ustaw widoczność przycisków zmiany sceny
        setActionButtonsVisibility(0, false, true);

        // Dodanie funkcji do przycisku zmiany sceny
        ClickListener menuBtnClickListener;
        // Aliveness is read once here, so the chosen listener stays fixed even if the session
        // changes before the click.
        if(_gameSession.isPlayerAlive()) {

            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!interfaceLocker) {
                        interfaceLocker = true;

                        setSceneForPlayerChoice(96);
                    }
                }
            };}
        else {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!interfaceLocker) {
                        // The shared interfaceLocker flag lets only the first click start a
                        // transition.
                        interfaceLocker = true;

                        setSceneForPlayerDeath();
                    }
                }
            };}

        // Ustawienie slucahcza dla przycisku zmiany sceny
        ImageTextButton imageButtonTopRight = (ImageTextButton) getRoot().findActor("TopRightButton");
        // The button moves down by its own height from where it is now, e.g. y 600 and height 80
        // give 520; each run of this method shifts it again.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        // Przywróć animację życia
        setLivesAnimationForDeathScene();

        // Ustaw wystąpienie aktorów
        for (Actor a : getActors()) {
            // Zeroing alpha makes the one-second fadeIn start from fully transparent.
            a.getColor().a = 0;
            a.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
