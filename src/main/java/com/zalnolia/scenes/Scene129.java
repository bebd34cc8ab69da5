/*
 * Shows a single-exit scene under the death theme: initSceneSpecific sets the scene129 text and
 * top-right death text, marks scene 129 visited and saves progress, then gives TopRightButton one
 * listener chosen by aliveness. Alive leads to scene 97, and dead leads to setSceneForPlayerDeath.
 * The button is lowered by its height, the lives animation is restored and all actors fade in.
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
 * Scene-129
 */
public class Scene129 extends GameScene {
    // CONSTRUCTORS
    public Scene129(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-129");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // Ustaw opis sceny
        setSceneText(_l18nBundle.get("scene129"));
        setTopRightTextForDeathScene();

        // Ustawienie bierzącej sceny do odwiedzonych
        _gameManager.getGameProgress().setSceneVisited(129);
        _gameManager.gameProgressSave(); // Zapisanie postępów gracza do zmiennych preferencji

        // Ustaw widoczność przycisków zmiany sceny
        setActionButtonsVisibility(0, false, true);

        // Dodanie funkcji do przycisku zmiany sceny
        ClickListener menuBtnClickListener;
        // isPlayerAlive is read only once here; the listener built in the taken branch is the one
        // attached below.
        if(_gameSession.isPlayerAlive()) {

            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The flag guard makes a double click trigger only one transition.
                    if(!interfaceLocker) {
                        interfaceLocker = true;

                        setSceneForPlayerChoice(97);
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
        // The shift is relative: y becomes y minus height, e.g. 480 minus 60 gives 420, and it
        // stacks if this method runs again.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        // Przywróć animację życia
        setLivesAnimationForDeathScene();

        // Ustaw wystąpienie aktorów
        for (Actor a : getActors()) {
            // The alpha reset is what gives the fadeIn a visible start from transparent.
            a.getColor().a = 0;
            a.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }

}
