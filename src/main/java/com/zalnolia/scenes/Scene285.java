/*
 * Shows an ending scene: it sets the text, marks scene 285 visited and saves both session and
 * progress, then wires the first two choice buttons. The first choice marks the player dead and
 * saves the session before asking for scene 291. The second asks for scene 292 and leaves the
 * session unchanged. Both share interfaceLocker, so only one click acts. Every actor fades in over
 * one second.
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

/**
 * Концовка.
 */
public class Scene285 extends GameScene {


    public Scene285(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setSceneName("Scene-285");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        // сцена
        setSceneText(_l18nBundle.get("scene285"));

        // прогресс
        _gameManager.getGameProgress().setSceneVisited(285);
        // Session and progress are both written before any choice is wired, so reaching this
        // ending is stored even without a click.
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();
        // кнопки
        setChoiceInputListeners();
        setActionButtonsVisibility(2, false, true);


        // анимация появления изображений
        for (Actor actor:getActors()){
            // Zeroing alpha makes fadeIn run from fully transparent to opaque over one second.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1f));
        }
    }

    @Override
    public void initSceneMusic() {
                _gameManager.changeSceneMusic(GameManager.MusicTypes.ENDING_COWARD);

    }

    private void setChoiceInputListeners(){
        Group root = getRoot();
        // Buttons are looked up by actor name under the root. Only the first two get listeners
        // below.
        ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imageButtonChoose02=  root.findActor("imgBtnChoose02");
        ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");

        imageButtonChoose01.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    // The lock is set before the death is recorded, so a quick second click cannot
                    // mark and save it again.
                    interfaceLocker = true;

                    // выбор - перейти к Scene291 - кнопка Menu => Continue

                    _gameSession.setPlayerDie();
                    // The session is saved straight after setPlayerDie, so the death is stored
                    // before the scene changes.
                    _gameManager.gameSessionSave();

                    setSceneForPlayerChoice(291);
                }
            }
        });
        imageButtonChoose02.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!interfaceLocker) {
                    // выбор - перейти к Scene292
                    interfaceLocker = true;
                    setSceneForPlayerChoice(292);
                }
            }
        });
    }

}
