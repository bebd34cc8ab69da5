/*
 * Shows a single-exit scene under the death theme: initSceneSpecific sets the scene130 text and
 * top-right death text, records scene 130 as visited and saves progress. It then builds one
 * TopRightButton listener based on whether the session player is alive. A living player continues
 * to scene 99, and a dead one goes through setSceneForPlayerDeath. Afterwards the button is
 * lowered by its height, lives animation is restored and every actor fades in.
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

public class Scene130 extends GameScene {
    // CONSTRUCTORS
    public Scene130(Viewport viewport, Batch batch){
        super(viewport, batch);
        setSceneName("Scene-130");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // Ustaw opis sceny
        setSceneText(_l18nBundle.get("scene130"));
        setTopRightTextForDeathScene();

        // Ustawienie bierzącej sceny do odwiedzonych
        _gameManager.getGameProgress().setSceneVisited(130);
        _gameManager.gameProgressSave(); // Zapisanie postępów gracza do zmiennych preferencji

        // Ustaw widoczność przycisków zmiany sceny
        setActionButtonsVisibility(0, false, true);

        // Dodanie funkcji do przycisku zmiany sceny
        ClickListener menuBtnClickListener;
        // The aliveness test happens once at initialization; a later change in the session does
        // not swap the listener.
        if(_gameSession.isPlayerAlive()) {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Both listeners test and set the shared interfaceLocker, so only the first
                    // click is acted on.
                    if(!interfaceLocker) {
                        interfaceLocker = true;

                        setSceneForPlayerChoice(99);
                    }
                }
            };
        }
        else {
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }
            };
        }

        // Ustawienie slucahcza dla przycisku zmiany sceny
        ImageTextButton imageButtonTopRight = (ImageTextButton) getRoot().findActor("TopRightButton");
        // The button ends one height lower than before, e.g. y 620 with height 70 becomes 550;
        // repeated initialization lowers it further.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        // Przywróć animację życia
        setLivesAnimationForDeathScene();

        // Ustaw wystąpienie aktorów
        for (Actor a : getActors()) {
            // fadeIn animates from the current alpha, so starting at 0 gives a full one-second
            // fade.
            a.getColor().a = 0;
            a.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
