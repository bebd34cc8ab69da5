/*
 * Sets up story scene 198: it loads the localized text, marks the scene visited, saves session and
 * progress, attaches the choice listeners and fades every actor in over one second while the fight
 * music plays. Choice one sets HERO karma and moves to scene 224. Choice two shows a localized
 * sub-text instead of a numbered scene. The top-right button unlocks an achievement on Steam and
 * on Google Play, sets KILLER karma and moves to scene 197.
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

public class Scene198 extends GameScene {

    public Scene198(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-198");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene198"));
        _gameManager.getGameProgress().setSceneVisited(198);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        // Alpha is zeroed before the fade is queued, so each actor starts invisible and reaches
        // full opacity after 1.0 second instead of jumping from its previous alpha.
        for (Actor actor : this.getActors()) {
            actor.getColor().a = 0.0f;
            actor.addAction(Actions.fadeIn(1.0f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.FIGHT_THEME);
    }

    private void setChoiceInputListeners() {
        Group root = this.getRoot();
        ImageButton imgBtnChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imgBtnChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imgBtnChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imgBtnChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imgBtnChoose05 = root.findActor("imgBtnChoose05");
        // The layout must hold actors with these names, because findActor returns null for a
        // missing one and the addListener calls below would then throw.
        ImageTextButton imageButtonTopRight = root.findActor("TopRightButton");


        imgBtnChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // interfaceLocker is read and set by every handler here, so once any choice sets
                // it, later clicks on this or the other buttons do nothing.
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                    setSceneForPlayerChoice(224);
                }
            }
        });

        imgBtnChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene198sub"));
                }
            }
        });

        imageButtonTopRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    _steamAchivments.setAchivment("UNDERGROUND_WORM");
                    _gameManager.googlePlayServices.unlockAchievement(
                            _gameManager.getAchievementStr("achievementUndergroundWorm"));
                    _gameSession.setKarma(GameSession.KarmaTypes.KILLER);
                    setSceneForPlayerChoice(197);
                }
            }
        });
    }
}
