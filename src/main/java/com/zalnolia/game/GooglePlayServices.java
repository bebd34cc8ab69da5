package com.zalnolia.game;

/**
 * Achievements and rating on Google Play Games. The platform launcher hands an implementation to
 * MyGdxGame.
 */
public interface GooglePlayServices {
    /**
     * Takes the platform achievement id; Scene320 looks it up by key first.
     */
    void unlockAchievement(String achievementId);

    void showAchievementScreen();

    void showMessage(String message, int duration);

    void rateUs();
}
