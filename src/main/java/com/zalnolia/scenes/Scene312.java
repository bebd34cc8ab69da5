/*
 * Shows a branching scene under the hero-ending music. It marks scene 312 as visited, saves both
 * the session and progress, and attaches click listeners to two of the named choice buttons. It
 * then fades every actor in over one second. The first choice passes 318 to
 * setSceneForPlayerChoice. The second records the player's death, saves the session again, and
 * passes 319.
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

public class Scene312 extends GameScene {

    public Scene312(final Viewport viewport, final Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-312");

        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene312"));

        _gameManager.getGameProgress().setSceneVisited(312);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // Listeners are attached before the fade starts, so the choices can be clicked while the
        // actors are still appearing.
        setChoiceInputListeners();

        setActionButtonsVisibility(2, false, true);

        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.ENDING_HERO);
    }

    /**
     * findActor returns null when no actor under the root has the name, so each button used below
     * must exist in the loaded layout.
     */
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
                // The check-then-set on interfaceLocker lets only the first click on either button
                // act.
                if (!interfaceLocker) {
                    Scene312.this.interfaceLocker = true;
                    Scene312.this.setSceneForPlayerChoice(318);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    Scene312.this.interfaceLocker = true;
                    // The death is recorded and saved before the scene change, so scene 319 sees a
                    // dead player when it picks its button action and sends the player to the
                    // death transition.
                    _gameSession.setPlayerDie();

                    _gameManager.gameSessionSave();

                    Scene312.this.setSceneForPlayerChoice(319);
                }
            }
        });

    }
}
