/*
 * Follows a first start with no saves through each screen: the splash, the preferences check, the
 * intro and the main menu. On the way it checks that the first save wrote both the progress and a
 * session that starts in scene 1.
 */
package com.zalnolia.game;

import com.zalnolia.HeadlessGame;
import com.zalnolia.scenes.CheckPrefsScene;
import com.zalnolia.scenes.DuCatsIntroScene;
import com.zalnolia.scenes.MainGameMenu;
import com.zalnolia.scenes.Scene000;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest {
    @Test
    void firstStartGoesFromSplashThroughPrefsAndIntroToMainMenu() {
        HeadlessGame g = new HeadlessGame().withNoSaves().start();
        assertTrue(g.stage() instanceof DuCatsIntroScene);

        // Clicking the logo switches to the preferences check at once, with no frame rendered in
        // between.
        HeadlessGame.click(g.stage().getRoot().findActor("logo"));
        assertTrue(g.stage() instanceof CheckPrefsScene);

        g.renderUntilStage(Scene000.class);
        // By the time the intro is active, both the progress and the session keys have been
        // written to the preferences.
        assertFalse(g.prefs().getString("data").isEmpty());
        assertEquals(1, new com.badlogic.gdx.utils.Json()
                .fromJson(GameSession.class, g.prefs().getString("data_session")).getGameScene());

        g.renderUntil("intro built", () -> ((Scene000) g.stage()).ready);
        // The intro is left by clicking its first root child.
        HeadlessGame.click(g.stage().getRoot().getChild(0));
        g.renderUntilStage(MainGameMenu.class);
        g.actor("mainMenuNewGame");
    }
}
