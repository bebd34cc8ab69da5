/*
 * Builds fight scene 239, whose text, visible buttons and extra handlers depend on the session
 * decision read_note_about_necro. The visit is recorded and session and progress are saved first;
 * then listeners are wired and the text is chosen. The two fixed choices lead to scene 264, after
 * killing the player and saving, and to scene 265. When the decision is set, the base text gets an
 * appended passage and two more handlers appear. The help skull unlocks an achievement on Steam
 * and Google Play and shows a sub-text, and the top-right button sets hero karma and goes to scene
 * 201.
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

public class Scene239 extends GameScene {

    public Scene239(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-239");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {

        _gameManager.getGameProgress().setSceneVisited(239);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // Listeners go on before the text branch. The decision is read again inside that method,
        // but both reads happen during initialization, so a later change while the scene is open
        // does not add or remove handlers.
        setChoiceInputListeners();

        if(_gameSession.getDecision("read_note_about_necro")) {
            // The two localized strings are joined with no separator, so any spacing or line break
            // must live in the bundle text itself.
            setSceneText(_l18nBundle.get("scene239") + _l18nBundle.get("scene239ch01"));
            // The second flag is true only on this branch, the same case in which the help and
            // top-right handlers are attached below.
            setActionButtonsVisibility(2, true, true);
        }else {
            setSceneText(_l18nBundle.get("scene239"));
            setActionButtonsVisibility(2, false, true);
        }

        for(Actor actor : getActors()) {
            actor.setColor(actor.getColor().r, actor.getColor().g, actor.getColor().b, 0f);
            actor.addAction(Actions.fadeIn(1.00f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners() {
        Group root = getRoot();
        final ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        final ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        final ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        final ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        final ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        final ImageButton imageButtonHelp = root.findActor("btnHelpSkull");
        final ImageTextButton imageTopRightButton = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Kills the player and saves the session before moving to 264, so the death is
                    // stored first.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(264);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(265);
                }
            }
        });

        // Without the decision, the help skull and top-right button get no handler from this
        // method.
        if (_gameSession.getDecision("read_note_about_necro")) {
            imageButtonHelp.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        // Both achievement calls run before the sub-text transition. The Google
                        // Play id is looked up by key through the game manager.
                        _steamAchivments.setAchivment("OLD_NECROMANCER");
                        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementOldNecromancer"));
                        setSceneForPlayerChoiceWithText(_l18nBundle.get("scene239sub"));
                    }
                }
            });

            imageTopRightButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        // Karma is set to HERO before leaving for scene 201; the session is not
                        // saved in this handler.
                        _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                        setSceneForPlayerChoice(201);
                    }
                }
            });
        }
    }
}
