/*
 * Offers three choices under the game theme after setting the text, marking scene 59 visited and
 * saving session and progress. Each choice stores a karma value in the session before requesting
 * its next scene: cowardice for scenes 38 and 84, heroism for scene 85. Every top-level actor
 * fades in from transparent over one second.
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

public class Scene059 extends GameScene {

    public Scene059(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-059");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene059"));

        _gameManager.getGameProgress().setSceneVisited(59);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();

        // The first argument, 3, equals the number of choice buttons given listeners here, one
        // more than in the neighbouring two-choice scenes.
        setActionButtonsVisibility(3, false, true);

        for (Actor actor : getActors()) {
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {

        Group root = getRoot();

        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Each handler sets the shared lock first, so the karma change and the scene
                // request happen at most once per accepted click.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Karma is written before navigation, so the session already carries it when
                    // scene 38 is requested.
                    _gameSession.setKarma(GameSession.KarmaTypes.COWARD);
                    setSceneForPlayerChoice(38);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // This uses the same karma as the first choice but leads to scene 84, so two
                    // routes share one outcome for karma.
                    _gameSession.setKarma(GameSession.KarmaTypes.COWARD);
                    setSceneForPlayerChoice(84);
                }
            }
        });

        imageButtonChoose03.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // This is the only choice here that grants hero karma, before requesting scene
                    // 85.
                    _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                    setSceneForPlayerChoice(85);
                }
            }
        });
    }
}
