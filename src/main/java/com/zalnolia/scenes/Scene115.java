/*
 * Shows scene 115, a fight scene, playing FIGHT_THEME. Entering it records the visit, saves the
 * session and progress, wires the first two choice buttons and fades all actors in over one
 * second. The first choice moves to scene 143 with no state change. The second marks the player
 * dead, saves the session and moves to scene 144. Both handlers check and set interfaceLocker, so
 * only the first accepted click takes effect.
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

public class Scene115 extends GameScene {

    public Scene115(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-115");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene115"));
        // The visited flag is set before both saves, so the persisted progress includes scene 115.
        _gameManager.getGameProgress().setSceneVisited(115);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // Animate all the textures for 1.0 sec
        for (Actor actor : getActors()){
            // Alpha is zeroed first because fadeIn animates from the current alpha to 1; at full
            // alpha, actors would appear without a fade.
            actor.getColor().a = 0.0f;
            actor.addAction(Actions.fadeIn(1.0f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners() {
        final Group root = getRoot();

        // findActor gives null for an unknown name, which would make the addListener call below
        // throw.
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
                    // The lock flag is set first, and this path then moves on with no change to
                    // the session.
                    setSceneForPlayerChoice(143);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The death is saved before leaving, so the stored session already marks the
                    // player dead when scene 144 begins.
                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(144);
                }
            }
        });
    }

}
