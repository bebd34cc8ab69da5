package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;

/**
 * Death scene: its button returns the player to scene 139 if alive, or to the final scene
 * otherwise.
 */
public class Scene164 extends GameScene {
    public Scene164(Viewport viewport, Batch batch) {
        super(viewport, batch);

        setSceneName("Scene-164");
        initTextures();
    }

    @Override
    public void initSceneSpecific() {
        setSceneText(_l18nBundle.get("scene164"));
        setTopRightTextForDeathScene();

        //Mark scene as visited
        _gameManager.getGameProgress().setSceneVisited(164);
        _gameManager.gameProgressSave();

        setActionButtonsVisibility(0, false, true);

        //The main menu button listener

        ClickListener menuBtnClickListener;

        //If the player has any lives remaining - we return him back to the game
        //Else - set the player as dead and go to the final scene
        if (_gameSession.isPlayerAlive())
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Only the first click acts because of the lock.
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerChoice(139);
                    }
                }
            };
        else
            menuBtnClickListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!interfaceLocker) {
                        interfaceLocker = true;
                        setSceneForPlayerDeath();
                    }
                }
            };

        ImageTextButton imageButtonTopRight = ((ImageTextButton) getRoot().findActor("TopRightButton"));
        // Moves the button down by one button height; the death-scene layout depends on this
        // shift.
        imageButtonTopRight.setPosition(imageButtonTopRight.getX(), imageButtonTopRight.getY() - imageButtonTopRight.getHeight());
        imageButtonTopRight.addListener(menuBtnClickListener);

        // TODO: Разобраться с причиной такого поведения
        // This hack is for "death" scenes only, which look like game scenes
        // However, death scenes with default mechanics show pseudo transparent background
        // To fix the issue manually change background alpha level to 0
        // Such a behaviour is for some reason related with moved buttons and/or bounds recalculation
        setLivesAnimationForDeathScene();
        // Everything fades in from zero alpha over one second, which also hides the see-through
        // background the note above mentions.
        for(Actor actor: getActors()){
            actor.getColor().a = 0f;
            actor.addAction(Actions.fadeIn(1));
        }

    }

    @Override
    public void initSceneMusic() {
        _gameManager.changeSceneMusic(GameManager.MusicTypes.DEATH_THEME);
    }
}
