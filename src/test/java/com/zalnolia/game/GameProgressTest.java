/*
 * Checks GameProgress, the cross-run record of visited scenes, endings and friend achievements. It
 * covers how death scenes are counted, where each percentage threshold switches on, what the
 * god-mode condition needs and that all of this survives a JSON round trip. The helpers mark
 * scenes cumulatively on one object: a later call with a larger count re-marks scenes already
 * visited, and a repeated visit counts only once.
 */
package com.zalnolia.game;

import com.badlogic.gdx.utils.Json;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GameProgressTest {
    /**
     * Marks scenes 0 to scenes - 1, so visit(progress, 324) covers every index from 0 to 323.
     */
    private static void visit(GameProgress progress, int scenes) {
        for (int i = 0; i < scenes; i++) progress.setSceneVisited(i);
    }

    /**
     * Marks the first `deaths` death scenes in index order. The loop ends only once enough are
     * found, so `deaths` must not exceed the 125 death scenes.
     */
    private static void visitDeaths(GameProgress progress, int deaths) {
        for (int i = 0, found = 0; found < deaths; i++) {
            if (progress.isDeathScene(i)) {
                progress.setSceneVisited(i);
                found++;
            }
        }
    }

    @Test
    void deathScenesAreTheScenesThatShowLivesAndScene321() {
        GameProgress progress = new GameProgress();
        int deaths = 0;
        for (int i = 0; i < progress.getScenesSummary(); i++) if (progress.isDeathScene(i)) deaths++;
        // The scan over all 324 indices must agree with the stored total of 125 death scenes.
        assertEquals(125, deaths);
        assertEquals(125, progress.getDeathScenesSummary());
        assertEquals(324, progress.getScenesSummary());
        assertTrue(progress.isDeathScene(82));
        assertTrue(progress.isDeathScene(321));
        assertFalse(progress.isDeathScene(1));
        assertFalse(progress.isDeathScene(320));

        // Scene 1 is not a death scene and scene 13 is. Visiting 13 twice still gives 2 scenes
        // visited and 1 death scene visited.
        progress.setSceneVisited(1);
        progress.setSceneVisited(13);
        progress.setSceneVisited(13);
        assertEquals(2, progress.getSceneVisitedCount());
        assertEquals(1, progress.getSceneDeathsVisitedCount());
    }

    @Test
    void percentageThresholdsTurnOnAtTheirEdges() {
        GameProgress progress = new GameProgress();
        visit(progress, 97);
        assertFalse(progress.getScenes30PercentVisited());
        visit(progress, 98);
        assertTrue(progress.getScenes30PercentVisited());
        visit(progress, 194);
        assertFalse(progress.getScenes60PercentVisited());
        visit(progress, 195);
        assertTrue(progress.getScenes60PercentVisited());
        visit(progress, 323);
        assertFalse(progress.getScenes100PercentVisited());
        visit(progress, 324);
        assertTrue(progress.getScenes100PercentVisited());

        GameProgress deaths = new GameProgress();
        visitDeaths(deaths, 37);
        assertFalse(deaths.getDeath30ScenesVisited());
        visitDeaths(deaths, 38);
        assertTrue(deaths.getDeath30ScenesVisited());
        visitDeaths(deaths, 74);
        assertFalse(deaths.getDeath60ScenesVisited());
        visitDeaths(deaths, 75);
        assertTrue(deaths.getDeath60ScenesVisited());
        visitDeaths(deaths, 124);
        assertFalse(deaths.getDeath100ScenesVisited());
        visitDeaths(deaths, 125);
        assertTrue(deaths.getDeath100ScenesVisited());
    }

    @Test
    void godModeNeedsEveryScenesAllSixFriendsAndAllEndings() {
        GameProgress progress = new GameProgress();
        progress.achDearCapitan = true;
        progress.achDogGuard = true;
        progress.achGhostGuard = true;
        progress.achMysteryFriend = true;
        progress.achSniperShoot = true;
        // Five of the six friend flags are not enough; only the sixth, achUfoShield, switches the
        // friends condition on.
        assertFalse(progress.getIsGetHelpFromAllFriends());
        progress.achUfoShield = true;
        assertTrue(progress.getIsGetHelpFromAllFriends());

        // God mode also needs all 324 scenes and all three endings. Clearing a single friend flag
        // afterwards switches it off again.
        visit(progress, 324);
        progress.gotHeroEnding = true;
        progress.gotCowardEnding = true;
        assertFalse(progress.getIsGodModeAchReady());
        progress.gotKillerEnding = true;
        assertTrue(progress.getIsGodModeAchReady());
        progress.achDogGuard = false;
        assertFalse(progress.getIsGodModeAchReady());
    }

    @Test
    void jsonRoundTripKeepsEveryField() {
        // A default GameProgress must load back with English as the language and sound on.
        GameProgress fresh = new Json().fromJson(GameProgress.class, new GameProgress().getJSon());
        assertEquals("English", fresh.getSettingsLang());
        assertTrue(fresh.getSettingsSoundOnOff());

        GameProgress progress = new GameProgress();
        progress.setSceneVisited(5);
        progress.setSceneVisited(321);
        progress.gotHeroEnding = progress.gotKillerEnding = progress.gotCowardEnding = true;
        progress.achDearCapitan = progress.achDogGuard = progress.achGhostGuard = true;
        progress.achMysteryFriend = progress.achSniperShoot = progress.achUfoShield = true;
        progress.setSettingsLang("Russian");
        progress.setSettingsSoundOnOff(false);

        GameProgress loaded = new Json().fromJson(GameProgress.class, progress.getJSon());
        // visitedGameScenesArray is compared element by element, so scenes 5 and 321 must both
        // come back marked.
        assertArrayEquals(progress.visitedGameScenesArray, loaded.visitedGameScenesArray);
        assertTrue(loaded.gotHeroEnding && loaded.gotKillerEnding && loaded.gotCowardEnding);
        assertTrue(loaded.getIsGetHelpFromAllFriends());
        assertEquals("Russian", loaded.getSettingsLang());
        assertFalse(loaded.getSettingsSoundOnOff());
    }
}
