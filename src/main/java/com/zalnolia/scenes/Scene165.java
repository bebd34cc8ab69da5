/*
 * Shows scene 165, records the visit, saves session and progress, wires three exits, and then
 * fades every actor in over one second. The first choice kills the player, saves the session and
 * goes to scene 194. The second only shows the "scene165sub" text. The top-right button grants the
 * "amulet" item, sets HERO karma and goes to scene 166. Each handler tests and sets the shared
 * interfaceLocker, so the first accepted click blocks the others while the flag stays set.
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

public class Scene165 extends GameScene {
    public Scene165(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-165");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene165"));

        //Mark scene as visited
        _gameManager.getGameProgress().setSceneVisited(165);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);

        for(Actor actor: getActors()){
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1));
        }

    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }

    private void setChoiceInputListeners() {

        Group root = getRoot();
        var imageButtonChoose01 = root.findActor("imgBtnChoose01");
        var imageButtonChoose02 = root.findActor("imgBtnChoose02");
        var imageButtonChoose03 = root.findActor("imgBtnChoose03");
        var imageButtonChoose04 = root.findActor("imgBtnChoose04");
        var imageButtonChoose05 = root.findActor("imgBtnChoose05");
        // This button is looked up along with the choice buttons, so its handler is in place from
        // entry. If the name is missing, findActor returns null and the addListener call below
        // throws.
        var imageTopRightButton = root.findActor("TopRightButton");

        imageButtonChoose01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    _gameSession.setPlayerDie();
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(194);
                }
            }
        });
        imageButtonChoose02.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene165sub"));
                }
            }
        });

        imageTopRightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    interfaceLocker = true;

                    // The item and karma are set before the scene change but are not saved here;
                    // scene 166 saves the session on entry, and that is where these values get
                    // stored when the player arrives there.
                    _gameSession.setItem("amulet", true);
                    _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                    setSceneForPlayerChoice(166);
                }
            }
        });
    }
}
