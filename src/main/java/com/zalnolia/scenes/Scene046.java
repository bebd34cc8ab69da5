/*
 * Sets up a fight scene: it shows its text, saves a checkpoint, wires three click handlers and
 * plays the fight music. initSceneSpecific records the visit, saves the session and progress,
 * attaches the handlers, sets the action buttons' visibility and fades every stage actor in. Each
 * handler checks and then sets the inherited interfaceLocker flag, so once one handler has acted,
 * the others ignore later clicks. The first choice swaps in extra text. The top-right button
 * grants an achievement and KILLER karma, then goes to scene 30. The second choice kills the
 * player, saves, and goes to scene 73.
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

public class Scene046 extends GameScene{

    public Scene046(Viewport viewport, Batch batch){
        super(viewport, batch);
        setSceneName("Scene-046");

        initTextures();
    }

    @Override
    public void initSceneSpecific(){
        setSceneText(_l18nBundle.get("scene046"));

        // Marks index 46 in the stored progress before the two saves, so the progress save below
        // already includes this visit.
        _gameManager.getGameProgress().setSceneVisited(46);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // Screen fade-in
        for(Actor actor : this.getActors()){
            // fadeIn animates alpha from its current value up to 1, so alpha is zeroed first;
            // without this, actors already at full alpha would appear at once with no fade.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic(){
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners(){
        Group root = this.getRoot();
        // findActor returns null when no actor has that name, so the layout must contain
        // imgBtnChoose01, imgBtnChoose02 and TopRightButton, or the addListener calls below throw
        // a NullPointerException.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imageBtnChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");
        ImageTextButton imageTopRightButton = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Testing and then setting the shared flag means this handler acts at most once
                // while the lock holds, and the other guarded handlers here then do nothing.
                if(!interfaceLocker){
                    interfaceLocker = true;
                    // This choice does not change scene; it only replaces the shown text with the
                    // "scene046sub" bundle entry.
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene046sub"));
                }
            }
        });

        imageTopRightButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker){
                    interfaceLocker = true;
                    // The achievement is reported to both _steamAchivments and googlePlayServices
                    // before karma is set and the scene changes.
                    _steamAchivments.setAchivment("SKELETONS_GUARDS");
                    _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementSkeletonGuards"));
                    _gameSession.setKarma(GameSession.KarmaTypes.KILLER);
                    setSceneForPlayerChoice(30);
                }
            }
        });

        imageButtonChoose02.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker){
                    interfaceLocker = true;
                    _gameSession.setPlayerDie();
                    // The session is saved right after the death is recorded, so the stored
                    // session already holds the death before the switch to scene 73.
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(73);
                }
            }
        });
    }
}
