/*
 * Shows scene 114, a fight scene, playing FIGHT_THEME. Entering it records the visit, saves the
 * session and progress, wires three controls and fades all actors in over one second. The first
 * choice marks the player dead, saves the session and goes to scene 142. The second unlocks the
 * OVERSEER achievement through both _steamAchivments and Google Play Services, then passes the
 * scene114sub text to setSceneForPlayerChoiceWithText. The top-right button goes to scene 141. The
 * shared interfaceLocker flag lets only the first click act.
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

public class Scene114 extends GameScene {

    public Scene114(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-114");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene114"));
        // The visit is marked before both saves, so the progress written includes scene 114.
        _gameManager.getGameProgress().setSceneVisited(114);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // Animate all the textures for 1.0 sec
        for (Actor actor : getActors()){
            // Actors start transparent because fadeIn animates from the current alpha up to 1.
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

        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");

        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        // The actor named TopRightButton must be present and be an ImageTextButton, or the
        // assignment or the listener call below fails.
        ImageTextButton textBtnTopRight = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    _gameSession.setPlayerDie();
                    // The session is saved immediately after the death flag, so the stored state
                    // already records the death when scene 142 loads.
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(142);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Both achievement services are called before the scene changes; the Google
                    // Play ID is looked up by the key achievementOverseer through
                    // getAchievementStr.
                    _steamAchivments.setAchivment("OVERSEER");
                    _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementOverseer"));
                    // The lock was set earlier in this handler, so a repeat click cannot unlock
                    // the achievement a second time from here.
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene114sub"));
                }
            }
        });

        textBtnTopRight.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // This exit changes no session state and leads to the same scene 141 that
                    // scene 111's top-right button uses.
                    setSceneForPlayerChoice(141);
                }
            }
        });
    }

}
