/*
 * Presents a two-option choice scene that also grants achievements. initSceneSpecific sets the
 * scene127 text, marks scene 127 visited, saves session and progress, reports COCKROACH and
 * BOOK_FRIEND through the Steam helper, and unlocks the matching Google Play achievements. It then
 * wires listeners and fades the actors in, while initSceneMusic plays the game theme.
 * imgBtnChoose01 leads to scene 157 and imgBtnChoose02 to scene 158, both guarded by the shared
 * interfaceLocker flag.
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
 * Scene-127
 */
public class Scene127 extends GameScene {
    // CONSTRUCTORS
    public Scene127(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-127");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // Ustaw opis sceny
        setSceneText(_l18nBundle.get("scene127"));

        // Ustawienie bierzącej sceny do odwiedzonych
        _gameManager.getGameProgress().setSceneVisited(127);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave(); // Zapisanie postępów gracza do zmiennych preferencji

        //Ustawienie sukcesów do tego etapu
        _steamAchivments.setAchivment("COCKROACH");
        _steamAchivments.setAchivment("BOOK_FRIEND");
        // Google Play takes its own identifiers, fetched from the game manager by key instead of
        // the Steam names used above.
        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementCockroach"));
        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementBookFriend"));

        // Przypisanie input listeners
        setChoiceInputListeners();

        // Ustaw widoczność przycisków zmiany sceny
        setActionButtonsVisibility(2, false, true);

        // Ustaw wystąpienie aktorów
        for (Actor a : getActors()) {
            // Alpha is set to 0 so that fadeIn, which animates from the current alpha, visibly
            // fades each actor in over one second.
            a.getColor().a = 0;
            a.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }
    // METHODS

    private void setChoiceInputListeners() {
        // Ustawienie słuchaczy dla grupy wyborów
        Group root = this.getRoot();
        // A missing imgBtnChoose01 or imgBtnChoose02 makes findActor return null and the
        // addListener call below throw.
        final ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        final ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        final ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        final ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        final ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        // Listener dla opcji #1
        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // After the first accepted click sets the flag, both options ignore further
                // clicks.
                if(!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(157);

                }
            }
        });

        // Listener dla opcji #2
        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(158);
                }
            }
        });
    }
}
