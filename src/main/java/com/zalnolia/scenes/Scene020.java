/*
 * Shows scene 20, a linear scene with no choice buttons that grants an achievement and leads only
 * through the top-right button to scene 38. initSceneSpecific sets the text and menu label,
 * records and saves the visit, and unlocks the achievement through both achievement calls. It then
 * wires the button, schedules the button's slide, and fades the top-level actors in over 1.5
 * seconds. initSceneMusic plays the game theme.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;

public class Scene020 extends GameScene {
    public Scene020(Viewport viewport, Batch batch){
        super(viewport, batch);
        this.setSceneName("Scene-020");
        initTextures();
    }

    @Override
    public void initSceneSpecific(){
        setSceneText(_l18nBundle.get("scene020"));
        setTopRightLabelText(_l18nBundle.get("inGameMenuWarningLabelContinue"));

        _gameManager.getGameProgress().setSceneVisited(20);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // Steam achievement
        _steamAchivments.setAchivment("I_LOVE_AMSTERDAM");

        _gameManager.googlePlayServices.unlockAchievement(_gameManager.getAchievementStr("achievementILoveAmsterdam"));

        setInputListeners();

        setActionButtonsVisibility(0,false, true);

        // InGame menu label animation
        SequenceAction sequenceAction = Actions.sequence(
                Actions.delay(2f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        ImageTextButton imageTextBtnTopRight = (ImageTextButton) getRoot().findActor("TopRightButton");
                        imageTextBtnTopRight.addAction(Actions.sequence(Actions.moveBy(0, imageTextBtnTopRight.getHeight()*-1f, 1f)));
                    }
                })
        );
        // The action is added to the stage root, which getActors does not include, so the fade
        // loop below leaves this action untouched.
        addAction(sequenceAction);

        for ( Actor actor: getActors() ) {
            actor.getColor().a = 0;
            actor.addAction(Actions.fadeIn(1.5f));
        }
    }

    @Override
    public void initSceneMusic(){
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setInputListeners() {
        ImageTextButton imageTextBtnTopRight = (ImageTextButton) getRoot().findActor("TopRightButton");
        imageTextBtnTopRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The shared interfaceLocker lets only the first click start the transition to
                // scene 38.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoice(38);
                }
            }
        });
    }
}
