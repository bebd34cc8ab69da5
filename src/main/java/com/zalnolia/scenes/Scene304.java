/*
 * Presents a two-choice story scene with the coward ending music. Setup marks scene 304 visited,
 * saves session and progress, wires the choice buttons, then fades every actor in. The first
 * choice marks the player dead and leads to scene 309; the second leads to scene 310 without
 * touching the player's state.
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

public class Scene304 extends GameScene {
    public Scene304(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-304");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene304"));

        //Set scene progress and save progress
        _gameManager.getGameProgress().setSceneVisited(304);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        // The leading 2 equals the number of choice buttons wired below, as in the other
        // two-choice scenes.
        setActionButtonsVisibility(2, false, true);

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
        _gameManager.changeSceneMusic(GameManager.MusicTypes.ENDING_COWARD);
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
                // Both listeners share interfaceLocker, so the first click on either button
                // ignores every later click while the scene changes.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    _gameSession.setPlayerDie();
                    // Scene 309 reads this saved death state at setup, so its top-right button
                    // opens the death dialog instead of returning here.
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(309);
                }
            }});

        imageButtonChoose02.addListener(new ClickListener(){
            public void clicked(InputEvent e, float x, float y){
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(310);
                }
            }});
    }
}
