/*
 * Plays the story through the real scenes. It checks that choices open the right scene and save
 * the session and progress, that a deadly choice goes to death scene 321, and where the game goes
 * next depending on lives left. It also checks that Continue after a restart reopens the saved
 * scene. savedSession reads the session back from the "data_session" preference.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.utils.Json;
import com.zalnolia.HeadlessGame;
import com.zalnolia.game.GameManager;
import com.zalnolia.game.GameSession;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;

class StoryTest {
    private static GameSession savedSession(HeadlessGame g) {
        return new Json().fromJson(GameSession.class, g.prefs().getString("data_session"));
    }

    @Test
    void newGameChoiceOpensTheNamedSceneAndSavesSessionAndProgress() {
        HeadlessGame g = new HeadlessGame().withNoSaves().toMainMenu();
        // A death before New game must not carry over: the new session starts with three lives
        // again.
        GameManager.getInstance().getGameSession().setPlayerDie();
        g.newGame();
        assertEquals(3, GameManager.getInstance().getGameSession().getPlayerLives());
        assertTrue(g.savedProgress().visitedGameScenesArray[1]);

        // In scene 1, the first choice leads to scene 2. That is saved as the session's current
        // scene and marked visited in the progress.
        HeadlessGame.click(g.actor("imgBtnChoose01"));
        g.renderUntilStage(Scene002.class);
        g.actor("imgBtnChoose01");
        assertEquals(2, savedSession(g).getGameScene());
        assertTrue(g.savedProgress().visitedGameScenesArray[2]);
    }

    @Test
    void deadlyChoiceWithNoLivesLeftEndsInDeathStatisticsThenMainMenu() {
        HeadlessGame g = new HeadlessGame().withNoSaves().toMainMenu();
        g.newGame();
        // Two deaths leave one life, so the deadly second choice in scene 315 brings the lives to
        // 0.
        GameManager.getInstance().getGameSession().setPlayerDie();
        GameManager.getInstance().getGameSession().setPlayerDie();
        g.openScene(315);

        HeadlessGame.click(g.actor("imgBtnChoose02"));
        g.renderUntilStage(Scene321.class);
        assertEquals(0, savedSession(g).getPlayerLives());
        ImageTextButton next = g.actor("TopRightButton");
        assertTrue(g.savedProgress().visitedGameScenesArray[321]);

        HeadlessGame.click(next);
        g.renderUntilStage(DeathScene.class);
        DeathScene death = (DeathScene) g.stage();
        g.renderUntil("death statistics shown", () -> death.ready && GameManager.getInstance().getAssetManager().isFinished());

        Actor star = null;
        ImageTextButton back = null;
        for (Actor actor : death.getActors()) {
            // The rating star is found as the Image at x = 1730. Clicking it calls rateUs on the
            // service.
            if (actor instanceof Image && actor.getX() == 1730) star = actor;
            if (actor instanceof ImageTextButton) back = (ImageTextButton) actor;
        }
        HeadlessGame.click(star);
        verify(g.playServices).rateUs();

        HeadlessGame.click(back);
        g.renderUntilStage(MainGameMenu.class);
        // Returning to the main menu after the last life is lost saves a session in which the
        // player is alive again.
        assertTrue(savedSession(g).isPlayerAlive());
    }

    @Test
    void deathWithLivesLeftGoesBackToTheSceneThatLedThere() {
        HeadlessGame g = new HeadlessGame().withNoSaves().toMainMenu();
        g.newGame();
        g.openScene(315);

        HeadlessGame.click(g.actor("imgBtnChoose02"));
        g.renderUntilStage(Scene321.class);
        HeadlessGame.click(g.actor("TopRightButton"));
        g.renderUntilStage(Scene315.class);
        // With lives left, one death takes the count from 3 to 2, and the death scene's button
        // returns to scene 315, which led there.
        assertEquals(2, GameManager.getInstance().getGameSession().getPlayerLives());
    }

    @Test
    void continueAfterRestartOpensTheSavedScene() {
        HeadlessGame g = new HeadlessGame().withNoSaves().toMainMenu();
        g.newGame();
        g.openScene(222);
        g.actor("imgBtnChoose01");
        // Scene 222 is stored as the session scene and saved explicitly, so the restart has a
        // saved scene to continue from.
        GameManager.getInstance().getGameSession().setGameScene(222);
        GameManager.getInstance().gameSessionSave();

        // The second HeadlessGame reuses the backend set up by the first and keeps its
        // preferences, since withNoSaves is not called. The restarted menu's session is not at 222
        // until Continue loads the saved one.
        HeadlessGame restarted = new HeadlessGame().toMainMenu();
        assertFalse(GameManager.getInstance().getGameSession().getGameScene() == 222);
        HeadlessGame.click(restarted.actor("mainMenuContinueGame"));
        restarted.renderUntilStage(Scene222.class);
        restarted.actor("imgBtnChoose01");
    }
}
