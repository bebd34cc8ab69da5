/*
 * Presents a three-choice story scene with the killer ending music. Setup marks scene 308 visited,
 * saves session and progress, wires the choice buttons, then fades every actor in. The first two
 * choices both mark the player dead and save the session before leading to scene 313 or 314; only
 * the third, leading to scene 315, leaves the player's state untouched.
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

public class Scene308 extends GameScene {
    public Scene308(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-308");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene308"));

        //Set scene progress and save progress
        _gameManager.getGameProgress().setSceneVisited(308);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        // The leading 3 equals the three choice buttons wired below, where the two-choice scenes
        // pass 2 and the death scenes 0.
        setActionButtonsVisibility(3, false, true);

        //Set fade in effect for all actors on the scene
        for (Actor actor: getActors()) {
            // Alpha is zeroed first because fadeIn animates from the current alpha up to 1 over
            // one second; otherwise the actors would start opaque.
            actor.getColor().a = 0.0f;
            actor.addAction(Actions.fadeIn(1.0f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.ENDING_KILLER);
    }

    /**
     * Sets choice buttons input listeners
     */
    private void setChoiceInputListeners() {

        Group root = getRoot();
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener(){
            public void clicked(InputEvent e, float x, float y){
                // All three listeners share interfaceLocker, so whichever button is clicked first
                // locks out every later click while the scene changes.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    _gameSession.setPlayerDie();
                    // The death flag is persisted before navigating, so the saved session already
                    // records it when scene 313 sets itself up.
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(313);
                }
            }});

        imageButtonChoose02.addListener(new ClickListener(){
            public void clicked(InputEvent e, float x, float y){
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    _gameSession.setPlayerDie();
                    // Same ordering as the first choice: mark dead, save, then switch to scene
                    // 314.
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(314);
                }
            }});

        imageButtonChoose03.addListener(new ClickListener(){
            public void clicked(InputEvent e, float x, float y){
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The only survivable choice here; nothing is saved beyond what setup already
                    // wrote.
                    setSceneForPlayerChoice(315);
                }
            }});
    }
}
