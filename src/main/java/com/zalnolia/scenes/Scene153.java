/*
 * Scene 153 shows its localized text, marks 153 visited, and saves session and progress. It then
 * reports the SPIDER achievement to Steam and to Google Play, and wires two choice buttons. The
 * first requests scene 177 and the second scene 169; neither changes the session. Every top-level
 * actor fades in from transparent over one second, and the music switches to GAME_THEME.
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

public class Scene153 extends GameScene {
    public Scene153(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-153");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene153"));

        //----------------------
        // Set in Game Progress Scene as visited
        //----------------------
        _gameManager.getGameProgress().setSceneVisited(153);
        // Saving happens before any choice listener is attached, so the visit is stored before the
        // player can leave.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        //----------------------
        // Steam and Google Play achievement
        //----------------------
        _steamAchivments.setAchivment("SPIDER");
        // The same achievement is reported through both channels each time this scene is set up.
        // The Google Play id is looked up through getAchievementStr with the key achievementSpider
        // rather than passed literally.
        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementSpider"));

        //----------------------
        // Set specific Listeners
        //----------------------
        setChoiceInputListeners();

        //----------------------
        // Set action buttons visibility
        //----------------------
        setActionButtonsVisibility(2, false, true);

        // Alpha is zeroed first because fadeIn tweens from the current alpha to 1; without it an
        // opaque actor would not fade.
        for (Actor actor : getActors()) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {
        Group root = getRoot();

        // findActor returns null for an unknown name, so imgBtnChoose01 and imgBtnChoose02 must
        // exist in the layout or addListener throws.
        final ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        final ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        final ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        final ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        final ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        //----------------------
        // 1st ImageButton
        //----------------------
        imageButtonChoose01.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                if (!interfaceLocker) {
                    // Setting the lock first ignores later clicks on either button while it stays
                    // true, so only one scene is requested.
                    interfaceLocker = true;
                    setSceneForPlayerChoice(177);
                }
            }
        });

        //----------------------
        // 2nd ImageButton
        //----------------------
        imageButtonChoose02.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // This choice leads to 169, whereas the first button leads to 177.
                    setSceneForPlayerChoice(169);
                }
            }
        });
    }
}
