/*
 * Shows scene 109, a choice between dying and going on. Entering it records the visit, saves the
 * session and progress, adds click handlers to the first two choice buttons and fades all actors
 * in over one second. The first choice marks the player dead, saves the session and goes to scene
 * 137. The second goes to scene 138. The shared interfaceLocker flag lets only the first accepted
 * click act.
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

public class Scene109 extends GameScene {

    public Scene109(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-109");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene109"));
        // The visit is marked before saving, so the progress written next includes scene 109.
        _gameManager.getGameProgress().setSceneVisited(109);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // Animate all the textures for 1.0 sec
        for (Actor actor : getActors()){
            // Alpha is zeroed first because fadeIn runs from the actor's current alpha to 1;
            // without this, the fade would have no visible effect.
            actor.getColor().a = 0.0f;
            actor.addAction(Actions.fadeIn(1.0f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
        final Group root = getRoot();

        // A missing actor name gives null here, and the addListener call below would then fail.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");

        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The death flag is saved at once, before the scene change, so the stored
                    // session already records the death when scene 137 begins.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(137);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // This path leaves session state untouched and saves nothing itself.
                    setSceneForPlayerChoice(138);
                }
            }
        });
    }

}
