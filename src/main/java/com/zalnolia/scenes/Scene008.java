/*
 * Scene 8 builds its choice list at run time from the side scenes the current game session has
 * already visited. Choice 1, which leads to scene 18, is always present. Scenes 17 and 19 are each
 * offered only while not yet visited, and the ones still offered are packed into the lowest free
 * buttons, so both the number of buttons and the target of button 2 vary. Text lines and listeners
 * are added in the same order so the printed numbers match the buttons, and the count of offered
 * choices sets how many action buttons are shown.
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

public class Scene008 extends GameScene {
    private boolean warningInAction;

    public Scene008(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-008");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        Group root = getRoot();

        // input refs
        ImageButton imgBtnChoose01 = root.findActor("imgBtnChoose01");
        ImageButton imgBtnChoose02 = root.findActor("imgBtnChoose02");
        ImageButton imgBtnChoose03 = root.findActor("imgBtnChoose03");
        ImageButton imgBtnChoose04 = root.findActor("imgBtnChoose04");
        ImageButton imgBtnChoose05 = root.findActor("imgBtnChoose05");

        // Starts at one for the always available choice and grows by one per optional choice, so
        // it ends as 1, 2 or 3.
        int maxChoicesVisible = 1;

        // text
        StringBuilder sceneText = new StringBuilder();
        sceneText.append(_l18nBundle.get("scene008"));

        // input listeners
        // always available choice
        sceneText.append("\n1. " + _l18nBundle.get("scene008ch02"));
        imgBtnChoose01.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(!interfaceLocker) {
                    interfaceLocker = true;

                    // set next scene
                    setSceneForPlayerChoice(18);
                }
            }
        });

        // based on some conditions choices might be available
        boolean isSceneObelishVisited = _gameSession.getIsSceneVisited(17);
        boolean isSceneDaggerVisited = _gameSession.getIsSceneVisited(19);

        // Example: with neither scene visited the count is 1 + 2 = 3, with 17 on button 2 and 19
        // on button 3. If both are visited, no branch matches, only button 1 is wired and the
        // count stays 1.
        if (isSceneObelishVisited == false && isSceneDaggerVisited == false) {
            maxChoicesVisible += 2;

            sceneText.append("\n2. " + _l18nBundle.get("scene008ch01"));
            sceneText.append("\n3. " + _l18nBundle.get("scene008ch03"));

            imgBtnChoose02.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!interfaceLocker) {
                        // Scene 17 is marked visited in the session before moving on, so the next
                        // time this scene is built that choice is dropped.
                        interfaceLocker = true;

                        // update player
                        _gameSession.setIsSceneVisited(17);

                        // set next scene
                        setSceneForPlayerChoice(17);
                    }
                }
            });

            imgBtnChoose03.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!interfaceLocker) {
                        interfaceLocker = true;

                        // set next scene
                        setSceneForPlayerChoice(19);
                    }
                }
            });
        } else if (isSceneObelishVisited == false && isSceneDaggerVisited == true) {
            maxChoicesVisible += 1;

            sceneText.append("\n2. " + _l18nBundle.get("scene008ch01"));

            imgBtnChoose02.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!interfaceLocker) {
                        interfaceLocker = true;

                        // update player
                        _gameSession.setIsSceneVisited(17);

                        // set next scene
                        setSceneForPlayerChoice(17);
                    }
                }
            });
        } else if (isSceneObelishVisited == true && isSceneDaggerVisited == false) {
            // With scene 17 already visited, choice 19 moves up to button 2 so the numbering has
            // no gap.
            maxChoicesVisible += 1;

            sceneText.append("\n2. " + _l18nBundle.get("scene008ch03"));

            imgBtnChoose02.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!interfaceLocker) {
                        interfaceLocker = true;

                        // set next scene
                        setSceneForPlayerChoice(19);
                    }
                }
            });
        }

        // The text is set only after every branch has appended its lines, so it always lists
        // exactly the wired choices.
        setSceneText(sceneText.toString());

        // scene variables
        _gameManager.getGameProgress().setSceneVisited(8);
        _gameManager.gameSessionSave();
        _gameManager.gameProgressSave();

        // ui elements
        setActionButtonsVisibility(maxChoicesVisible, false, true);

        // fade in all actors on scene
        for (Actor actor : getActors()) {
            // Each actor is zeroed before fading in over 1.5 seconds, because fadeIn starts from
            // the actor's current alpha.
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1.5f));
        }
    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
    }
}
