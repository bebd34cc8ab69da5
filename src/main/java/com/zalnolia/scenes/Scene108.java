/*
 * Shows scene 108 of a branching story. Entering it records the visit, saves the session and
 * progress, wires two choice buttons and fades every stage actor in over one second. The first
 * choice sets the session karma to HERO and moves to scene 136. The second moves to scene 111
 * without changing any state. Both click handlers check and set the inherited interfaceLocker
 * flag, so only the first accepted click acts.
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

public class Scene108 extends GameScene {

    public Scene108(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-108");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene108"));
        // The visit is marked before both saves, so the progress written next already contains
        // scene 108.
        _gameManager.getGameProgress().setSceneVisited(108);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // Animate all the textures for 1.0 sec
        for (Actor actor : getActors()){
            // fadeIn animates alpha from the actor's current value up to 1, so starting at 0 is
            // what makes each actor appear gradually; an actor left at full alpha would show at
            // once.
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

        // findActor returns null when no actor has that name, so a layout without this button
        // makes the addListener call below throw a NullPointerException.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");

        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    // The lock is set before any other work, so a second click during the
                    // transition skips the branch.
                    interfaceLocker = true;
                    // Karma changes in memory only; no save call follows in this handler.
                    _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                    setSceneForPlayerChoice(136);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(111);
                }
            }
        });
    }

}
