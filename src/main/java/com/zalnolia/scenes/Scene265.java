/*
 * Builds a fight choice scene: setup shows the scene 265 text, marks scene 265 visited, saves
 * session and progress, wires the buttons and fades every top-level actor in over one second.
 * Every click handler checks and then sets the shared interfaceLocker flag, so only the first
 * accepted click acts. The first choice grants an achievement on Steam and Google Play and
 * continues with the text under scene265sub. The top-right button sets KILLER karma and goes to
 * scene 201. The second choice marks the player dead, saves the session and goes to scene 277.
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

public class Scene265 extends GameScene {

    /**
     * The constructor only names the scene and loads textures; per-visit work happens in
     * initSceneSpecific.
     */
    public Scene265(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-265");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene265")); // Setting scene text for the first time.
        // The visited mark precedes both saves so that the saved progress includes scene 265.
        _gameManager.getGameProgress().setSceneVisited(265);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // Wiring the listeners before the fade lets buttons take clicks while their alpha is still
        // rising.
        setChoiceInputListeners();
        // The 2 matches the other choice scenes; the end scenes use 0.
        setActionButtonsVisibility(2, false, true);

        // Only the root's direct children are faded, and an actor added after this loop keeps full
        // alpha.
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
                    // The flag is set before anything else, so a second click on any button of
                    // this scene is ignored. These listeners never clear it.
                    interfaceLocker = true;

                    // The Steam id is a fixed string, and the Google Play id comes from the key
                    // achievementOldNecromancer.
                    _steamAchivments.setAchivment("OLD_NECROMANCER");
                    _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementOldNecromancer"));

                    // Instead of a scene number, this branch passes localized text to
                    // setSceneForPlayerChoiceWithText.
                    String nextSceneAutoText = _l18nBundle.get("scene265sub");
                    setSceneForPlayerChoiceWithText(nextSceneAutoText);
                }
            }
        });

        // Top right button. Extra option.
        imageButtonTopRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Lock scene interface
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // Karma changes only in memory here; no save call follows before the scene
                    // change.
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

                    // The death is saved immediately, because the setup save happened before this
                    // click.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();

                    // Going to the next scene.
                    setSceneForPlayerChoice(277);
                }
            }
        });
    }

}
