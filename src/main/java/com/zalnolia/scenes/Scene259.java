/*
 * Builds a choice scene for fight music: setup shows the scene 259 text, marks scene 259 visited,
 * saves session and progress, wires the buttons and fades every top-level actor in over one
 * second. Every click handler checks and then sets the shared interfaceLocker flag, so only the
 * first accepted click in this scene acts. The first choice grants an achievement on both services
 * and moves on with the text under scene259sub. The top-right button sets KILLER karma and goes to
 * scene 201, and the second choice marks the player dead, saves the session and goes to scene 275.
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

public class Scene259 extends GameScene {

    /**
     * Construction only names the scene and loads its textures; text, saves, listeners and the
     * fade belong to initSceneSpecific.
     */
    public Scene259(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-259");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene259")); // Setting scene text for the first time.
        // The visited mark comes before both saves, so the stored progress already includes scene
        // 259.
        _gameManager.getGameProgress().setSceneVisited(259);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // Listeners are attached before the fade starts, and alpha does not block hit detection in
        // scene2d, so buttons can be clicked while still fading in.
        setChoiceInputListeners();
        // Choice scenes in this set pass 2 as the first argument, while the scenes with only the
        // top-right button pass 0.
        setActionButtonsVisibility(2, false, true);

        // Stage.getActors returns only the root's direct children, and a group's alpha also dims
        // its children when drawn. Actors added after this loop do not get the fade.
        for (Actor actor : getActors()) {
            actor.getColor().a = 0; // Hide everything on start.
            actor.addAction(Actions.fadeIn(1f));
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
        final ImageTextButton imageButtonTopRight = root.findActor("TopRightButton");

        // Choice option 01.
        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Lock scene interface
                if (!interfaceLocker) {
                    // The flag is set before any other work, so a second click on this or another
                    // button of the scene is ignored. None of this scene's listeners clears it
                    // again.
                    interfaceLocker = true;

                    // The same achievement goes to Steam by a fixed id and to Google Play by the
                    // id looked up under achievementAlienZet.
                    _steamAchivments.setAchivment("ALIEN_ZET");
                    _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementAlienZet"));

                    // Going to the next scene.
                    String nextSceneAutoText = _l18nBundle.get("scene259sub");
                    setSceneForPlayerChoiceWithText(nextSceneAutoText);
                }
            }
        });

        // Top right button.
        imageButtonTopRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Lock scene interface
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // Karma is set on the session object only; this handler does not save the
                    // session before leaving.
                    _gameSession.setKarma(GameSession.KarmaTypes.KILLER);

                    // Going to the next scene.
                    setSceneForPlayerChoice(201);
                }
            }
        });

        // Choice option 02.
        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Lock scene interface
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // The death is saved at once, because the session save in initSceneSpecific
                    // ran earlier and does not include it.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();

                    // Going to the next scene.
                    setSceneForPlayerChoice(275);
                }
            }
        });
    }
}
