/*
 * Checks GameSession, the state of one run. It covers the three lives, the karma counters per
 * type, item and decision flags keyed by name, and per-session scene visits, and confirms that all
 * of it survives a JSON round trip.
 */
package com.zalnolia.game;

import com.badlogic.gdx.utils.Json;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GameSessionTest {
    @Test
    void aRunHasThreeLivesAndEndsWhenTheyRunOut() {
        // A new session starts in scene 1 with three lives.
        GameSession session = new GameSession();
        assertEquals(1, session.getGameScene());
        assertEquals(3, session.getPlayerLives());
        session.setPlayerDie();
        session.setPlayerDie();
        // After two deaths one life remains, so the player still counts as alive. The third death
        // leaves 0 lives and ends the run.
        assertTrue(session.isPlayerAlive());
        session.setPlayerDie();
        assertEquals(0, session.getPlayerLives());
        assertFalse(session.isPlayerAlive());
    }

    @Test
    void karmaItemsDecisionsAndVisitsAreKeptApart() {
        GameSession session = new GameSession();
        session.setKarma(GameSession.KarmaTypes.HERO);
        session.setKarma(GameSession.KarmaTypes.HERO);
        session.setKarma(GameSession.KarmaTypes.KILLER);
        // Karma is a counter for each type: two HERO calls give 2, and a type never set stays 0.
        assertEquals(2, session.getKarma(GameSession.KarmaTypes.HERO));
        assertEquals(0, session.getKarma(GameSession.KarmaTypes.COWARD));
        assertEquals(1, session.getKarma(GameSession.KarmaTypes.KILLER));

        assertFalse(session.getItem("ring"));
        session.setItem("ring", true);
        assertTrue(session.getItem("ring"));
        // setItem with false stores false, so an item can be taken away again.
        session.setItem("ring", false);
        assertFalse(session.getItem("ring"));

        assertFalse(session.getDecision("save_the_hawk"));
        session.setDecision("save_the_hawk");
        assertTrue(session.getDecision("save_the_hawk"));
        // Decisions are separate names; setting one leaves the others false.
        assertFalse(session.getDecision("cerebrus"));

        session.setIsSceneVisited(191);
        assertTrue(session.getIsSceneVisited(191));
        assertFalse(session.getIsSceneVisited(12));
    }

    @Test
    void jsonRoundTripKeepsEveryField() {
        GameSession session = new GameSession();
        session.setKarma(GameSession.KarmaTypes.COWARD);
        session.setPlayerDie();
        session.setItem("bone", true);
        session.setItem("ring", false);
        session.setDecision("cerebrus");
        session.setIsSceneVisited(12);
        session.setGameScene(222);

        GameSession loaded = new Json().fromJson(GameSession.class, session.getJSon());
        assertEquals(1, loaded.getKarma(GameSession.KarmaTypes.COWARD));
        // One death from the starting three lives must load back as 2 lives.
        assertEquals(2, loaded.getPlayerLives());
        assertTrue(loaded.getItem("bone"));
        // An item saved as false must still load as false.
        assertFalse(loaded.getItem("ring"));
        assertTrue(loaded.getDecision("cerebrus"));
        assertTrue(loaded.getIsSceneVisited(12));
        assertEquals(222, loaded.getGameScene());
    }
}
