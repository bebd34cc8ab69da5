/*
 * Scene 158 shows its localized text, marks 158 visited, saves session and progress, and wires
 * four choice buttons plus the top-right button. Choice one marks the player dead and saves the
 * session before requesting scene 187. Choice two sets the session's karma to HERO and requests
 * 188. Choice three requests 161. Choice four passes the localized text under scene158sub instead
 * of a scene number. The top-right button requests 175. Every top-level actor fades in from
 * transparent over one second, and the music switches to GAME_THEME.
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

public class Scene158 extends GameScene {
    public Scene158(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-158");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene158"));


        //----------------------
        // Set in Game Progress Scene as visited
        //----------------------
        _gameManager.getGameProgress().setSceneVisited(158);
        // Both saves happen during setup, before any listener is attached, so the visit is stored
        // before the player acts.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        //----------------------
        // Set specific Listeners
        //----------------------
        setChoiceInputListeners();

        //----------------------
        // Set action buttons visibility
        //----------------------
        setActionButtonsVisibility(4, false, true);

        // fadeIn tweens from the current alpha to 1, so each root child is set fully transparent
        // first to get a visible one-second fade.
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
        // findActor returns null for an unknown name, so imgBtnChoose01 to imgBtnChoose04 and
        // TopRightButton must exist in the layout or the addListener calls throw.
        Group root = getRoot();

        final ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        final ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
        final ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        final ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        final ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");
        // The generic findActor result is typed as ImageTextButton here, so TopRightButton must be
        // that type or a ClassCastException follows.
        final ImageTextButton imageTopRightButton = root.findActor("TopRightButton");

        //----------------------
        // 1st ImageButton
        //----------------------
        imageButtonChoose01.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                if (!interfaceLocker) {
                    // All five listeners share the lock, so the first click on any of them makes
                    // every later click a no-op while it stays true.
                    interfaceLocker = true;

                    //mark the player as dead
                    _gameSession.setPlayerDie();
                    // The death is saved before the scene request so it is stored before control
                    // leaves.
                    _gameManager.gameSessionSave();
                    setSceneForPlayerChoice(187);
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
                    // Karma is set on the session before the scene request, so it is already HERO
                    // when 188 is requested; this listener itself does not save the session.
                    _gameSession.setKarma(GameSession.KarmaTypes.HERO);
                    setSceneForPlayerChoice(188);
                }
            }
        });

        //----------------------
        // 3rd ImageButton
        //----------------------
        imageButtonChoose03.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // This choice requests 161 and changes no session state.
                    setSceneForPlayerChoice(161);
                }
            }
        });

        //----------------------
        // 4th ImageButton
        //----------------------
        imageButtonChoose04.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // Unlike the other choices, this one passes localized text fetched with the
                    // key scene158sub rather than a scene number.
                    setSceneForPlayerChoiceWithText(_l18nBundle.get("scene158sub"));
                }
            }
        });

        //----------------------
        // Top Right ImageButton
        //----------------------
        imageTopRightButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                if (!interfaceLocker) {
                    interfaceLocker = true;
                    // The top-right button leads to 175 and, like the choices, only acts when the
                    // lock is free.
                    setSceneForPlayerChoice(175);
                }
            }
        });
    }
}
