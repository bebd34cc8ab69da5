/*
 * Keeps cross-run progress as public flags plus a 324-slot visited array, and derives from them
 * the counts and percentage checks that feed achievements. Scenes mark their own number through
 * setSceneVisited. The death counts read the same array through the indices in DEATH_SCENES, so a
 * scene counts as a death only if it is both listed and visited. getIsGodModeAchReady requires
 * full scene coverage, all six friend flags and all three endings. getJSon writes the instance
 * with libGDX Json, which skips static fields, so edits to the two tables change the counts for
 * existing saves too.
 */
package com.zalnolia.game;

import com.badlogic.gdx.utils.Json;

/**
 * Progress that lasts across runs: visited scenes, reached endings, helped friends and the
 * settings. GameManager saves it as JSON under the "data" preferences key.
 */
public class GameProgress {
    /**
     * Size of the visited array, so valid scene numbers run from 0 to 323; the 100 percent check
     * needs all 324 slots set, index 0 included.
     */
    private static final int SCENES_SUMMARY = 324;
    // Scenes that end in a death: every scene that shows the lives animation.
    private static final int[] DEATH_SCENES = {13, 21, 24, 28, 35, 37, 39, 40, 42, 45, 47, 48, 51,
            54, 56, 57, 67, 69, 73, 75, 79, 82, 86, 88, 90, 91, 98, 100, 101, 102, 104, 105, 106,
            112, 113, 116, 121, 124, 126, 128, 129, 130, 131, 133, 135, 137, 140, 142, 144, 150,
            152, 159, 162, 164, 167, 170, 171, 176, 181, 183, 185, 187, 189, 190, 192, 194, 203,
            205, 206, 208, 209, 212, 214, 221, 223, 226, 228, 230, 231, 233, 236, 240, 242, 244,
            246, 247, 250, 252, 256, 257, 258, 260, 262, 264, 266, 267, 271, 272, 274, 275, 276,
            277, 279, 281, 283, 284, 286, 288, 290, 291, 293, 295, 297, 299, 301, 303, 305, 307,
            309, 311, 313, 314, 317, 319, 321};

    public boolean[] visitedGameScenesArray = new boolean[SCENES_SUMMARY];

    // Endings reached.
    public boolean gotHeroEnding;
    public boolean gotKillerEnding;
    public boolean gotCowardEnding;

    // Friends who helped the hero.
    public boolean achDearCapitan;
    public boolean achDogGuard;
    public boolean achGhostGuard;
    public boolean achMysteryFriend;
    public boolean achSniperShoot;
    public boolean achUfoShield;

    // "English" or "Russian".
    private String settingsLang;
    private boolean settingsSoundOnOff;

    public GameProgress() {
        initDefault();
    }

    /**
     * Resets only the two settings; visited scenes, endings and friend flags keep their values.
     */
    public void initDefault() {
        settingsLang = "English";
        settingsSoundOnOff = true;
    }

    /**
     * A number below 0 or above 323 throws ArrayIndexOutOfBoundsException; marking the same scene
     * twice leaves every count unchanged.
     */
    public void setSceneVisited(int sceneNumber) {
        visitedGameScenesArray[sceneNumber] = true;
    }

    /**
     * Linear scan over the 125 listed numbers.
     */
    public boolean isDeathScene(int sceneNumber) {
        for (int deathScene : DEATH_SCENES) {
            if (deathScene == sceneNumber) return true;
        }
        return false;
    }

    public int getSceneVisitedCount() {
        int count = 0;
        for (boolean visited : visitedGameScenesArray) {
            if (visited) count++;
        }
        return count;
    }

    /**
     * Uses each listed death scene as an index into the visited array, so every entry in
     * DEATH_SCENES must stay below 324.
     */
    public int getSceneDeathsVisitedCount() {
        int count = 0;
        for (int deathScene : DEATH_SCENES) {
            if (visitedGameScenesArray[deathScene]) count++;
        }
        return count;
    }

    public int getScenesSummary() {
        return SCENES_SUMMARY;
    }

    public int getDeathScenesSummary() {
        return DEATH_SCENES.length;
    }

    /**
     * Compares in integers to avoid division: 30 percent of 324 scaled by 100 is 9720, so 97
     * visited scenes give 9700 and fail while 98 give 9800 and pass.
     */
    public boolean getScenes30PercentVisited() {
        return getSceneVisitedCount() * 100 >= getScenesSummary() * 30;
    }

    public boolean getScenes60PercentVisited() {
        return getSceneVisitedCount() * 100 >= getScenesSummary() * 60;
    }

    public boolean getScenes100PercentVisited() {
        return getSceneVisitedCount() >= getScenesSummary();
    }

    /**
     * With 125 death scenes the bar is 3750, so 38 visited deaths pass; the 60 percent check needs
     * exactly 75 (7500 >= 7500).
     */
    public boolean getDeath30ScenesVisited() {
        return getSceneDeathsVisitedCount() * 100 >= getDeathScenesSummary() * 30;
    }

    public boolean getDeath60ScenesVisited() {
        return getSceneDeathsVisitedCount() * 100 >= getDeathScenesSummary() * 60;
    }

    public boolean getDeath100ScenesVisited() {
        return getSceneDeathsVisitedCount() >= getDeathScenesSummary();
    }

    public boolean getIsGetHelpFromAllFriends() {
        return achDearCapitan && achDogGuard && achGhostGuard && achMysteryFriend && achSniperShoot && achUfoShield;
    }

    public boolean getIsGodModeAchReady() {
        return getScenes100PercentVisited() && getIsGetHelpFromAllFriends()
                && gotHeroEnding && gotKillerEnding && gotCowardEnding;
    }

    public String getSettingsLang() {
        return settingsLang;
    }

    public void setSettingsLang(String lang) {
        settingsLang = lang;
    }

    public boolean getSettingsSoundOnOff() {
        return settingsSoundOnOff;
    }

    public void setSettingsSoundOnOff(boolean isSoundOn) {
        settingsSoundOnOff = isSoundOn;
    }

    public String getJSon() {
        return new Json().toJson(this);
    }
}
