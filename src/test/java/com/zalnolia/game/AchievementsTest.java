/*
 * Checks achievement reporting on both services. Google Play unlocks go through the HeadlessGame's
 * mocked GooglePlayServices: one is triggered by opening a scene, the other by saving progress
 * past a visit threshold. Steam unlocks are tested without a running client. SteamAPI's static
 * isSteamRunning is mocked to return true, and every SteamUserStats built inside the try block
 * becomes a Mockito mock whose answers are stubbed per test. The stats callback is then driven by
 * hand.
 */
package com.zalnolia.game;

import com.codedisaster.steamworks.SteamAPI;
import com.codedisaster.steamworks.SteamResult;
import com.codedisaster.steamworks.SteamUserStats;
import com.zalnolia.HeadlessGame;
import org.junit.jupiter.api.Test;
import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;

import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

class AchievementsTest {
    /**
     * The six per-friend achievements. The test passes them to receiveStats together with four
     * more names, so the stats list has ten entries.
     */
    private static final List<String> HERO_TROPHIES = Arrays.asList(
            "DEAR_CAPITAN", "DOG_GUARD", "GHOST_GUARD", "MYSTERY_FRIEND", "UFO_SHIELD", "SNIPER_SHOOT");

    @Test
    void reachingScene222UnlocksTheRatOnGooglePlay() {
        // withNoSaves starts from empty preferences, so no earlier unlock or visit leaks into the
        // verification below.
        HeadlessGame g = new HeadlessGame().withNoSaves().toMainMenu();
        g.newGame();
        g.openScene(222);
        // Waiting for the choice button makes sure scene 222 has finished building before the
        // unlock is verified.
        g.actor("imgBtnChoose01");
        verify(g.playServices).unlockAchievement("YOUR_ACHIEVEMENT_ID_RAT");
    }

    @Test
    void aSavePastThirtyPercentOfTheScenesSendsTheAmateurAchievement() {
        HeadlessGame g = new HeadlessGame().withNoSaves().toMainMenu();
        GameManager manager = GameManager.getInstance();
        // Thirty percent of 324 scenes is 97.2. Visiting scenes 1 to 97 stays below it, and adding
        // scene 98 is the first count to pass it.
        for (int i = 1; i <= 97; i++) manager.getGameProgress().setSceneVisited(i);
        manager.gameProgressSave();
        verify(g.playServices, never()).unlockAchievement("YOUR_ACHIEVEMENT_ID_AMATEUR");
        manager.getGameProgress().setSceneVisited(98);
        manager.gameProgressSave();
        verify(g.playServices).unlockAchievement("YOUR_ACHIEVEMENT_ID_AMATEUR");
        // At 98 visited scenes the save must not also send the seeker achievement.
        verify(g.playServices, never()).unlockAchievement("YOUR_ACHIEVEMENT_ID_SEEKER");
    }

    @Test
    void steamAchievementIsSetAndStoredWhenSteamRuns() {
        // Both mocks are only active inside this try-with-resources block, so the
        // SteamAchievements instance must be created and used within it.
        try (MockedStatic<SteamAPI> steam = mockStatic(SteamAPI.class);
             MockedConstruction<SteamUserStats> stats = mockConstruction(SteamUserStats.class,
                     (mock, context) -> when(mock.setAchievement(anyString())).thenReturn(true))) {
            steam.when(SteamAPI::isSteamRunning).thenReturn(true);
            // setAchivment returns true only because the constructed stats mock is stubbed to
            // answer setAchievement with true; Mockito's default for a boolean would be false.
            assertTrue(new SteamAchievements().setAchivment("RAT"));
            verify(stats.constructed().get(0)).setAchievement("RAT");
            verify(stats.constructed().get(0)).storeStats();
        }
    }

    /** Answers the stats request with the given achievements, all achieved but the missing one. */
    private static SteamUserStats receiveStats(List<String> names, String missing) {
        // isSteamRunning is stubbed to true before SteamAchievements is constructed, and the
        // constructed stats mock answers getNumAchievements, getAchievementName and isAchieved
        // from the given list.
        try (MockedStatic<SteamAPI> steam = mockStatic(SteamAPI.class);
             MockedConstruction<SteamUserStats> stats = mockConstruction(SteamUserStats.class, (mock, context) -> {
                 when(mock.getNumAchievements()).thenReturn(names.size());
                 for (int i = 0; i < names.size(); i++) {
                     when(mock.getAchievementName(i)).thenReturn(names.get(i));
                     when(mock.isAchieved(names.get(i), false)).thenReturn(!names.get(i).equals(missing));
                 }
             })) {
            steam.when(SteamAPI::isSteamRunning).thenReturn(true);
            SteamAchievements achievements = new SteamAchievements();
            // Calls the stats callback directly with SteamResult.OK, as Steam would when the
            // user's stats arrive. The derived achievements are then granted from what isAchieved
            // reports.
            achievements.steamUserStatsCallback.onUserStatsReceived(1L, null, SteamResult.OK);
            return stats.constructed().get(0);
        }
    }

    @Test
    void receivedStatsGrantTheDerivedAchievementsOnlyWhenEarned() {
        // Sets up the headless backend and the Gdx globals if no earlier test in this JVM has done
        // so.
        HeadlessGame g = new HeadlessGame();
        List<String> names = new java.util.ArrayList<String>(HERO_TROPHIES);
        names.addAll(Arrays.asList("RAT", "SUPER_HERO", "GOD_MODE", "YOU_OWE_THEM_ALL"));

        // When only the rat is missing, all six friends are achieved, so the friends achievement
        // is granted. The god-mode achievement is not, because it needs everything else too.
        SteamUserStats allButRat = receiveStats(names, "RAT");
        verify(allButRat).setAchievement("YOU_OWE_THEM_ALL");
        verify(allButRat, never()).setAchievement("GOD_MODE");

        SteamUserStats everything = receiveStats(names, "GOD_MODE");
        verify(everything).setAchievement("GOD_MODE");

        // With one friend missing, neither derived achievement may be granted.
        SteamUserStats oneFriendMissing = receiveStats(names, "UFO_SHIELD");
        verify(oneFriendMissing, never()).setAchievement(eq("YOU_OWE_THEM_ALL"));
        verify(oneFriendMissing, never()).setAchievement(eq("GOD_MODE"));
    }
}
