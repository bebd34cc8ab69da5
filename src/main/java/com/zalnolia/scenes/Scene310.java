/*
 * Presents a two-choice story scene with the coward ending music and unlocks one achievement on
 * both Steam and Google Play. Setup marks scene 310 visited, saves session and progress, grants
 * the achievement, wires the choice buttons, then fades every actor in. Unlike the other choice
 * scenes here, the first choice leads to scene 316 with the player unchanged, while the second
 * marks the player dead and leads to scene 317.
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

public class Scene310 extends GameScene {
    public Scene310(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-310");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene310"));

        //Set scene progress and save progress
        _gameManager.getGameProgress().setSceneVisited(310);
        _gameManager.gameSessionSave();
        // Progress is saved before the achievements are granted, so scene 310 is recorded as
        // visited even if an achievement call fails.
        _gameManager.gameProgressSave();

        //Unlock Steam achievement
        _steamAchivments.setAchivment("LORD_NEO_4");
        //Unlock Google Play achievement
        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementLordNeoiv"));

        setChoiceInputListeners();
        // The leading 2 equals the two choice buttons wired below.
        setActionButtonsVisibility(2, false, true);

        //Set fade in effect for all actors on the scene
        for (Actor actor: getActors()) {
            actor.getColor().a = 0.0f;
            // Alpha is zeroed first because fadeIn animates from the current alpha up to 1 over
            // one second; otherwise the actors would start opaque.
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
                    setSceneForPlayerChoice(316);
                }
            }});

        imageButtonChoose02.addListener(new ClickListener(){
            public void clicked(InputEvent e, float x, float y){
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    _gameSession.setPlayerDie();
                    // The death flag is saved before the switch, so it is already stored when
                    // scene 317 sets itself up.
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(317);
                }
            }});
    }

}
