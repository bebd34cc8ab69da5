/*
 * Stand-in for Google Play Games on the desktop. Google Play Games is a sign-in and achievement
 * service that the desktop build has no access to: this class only remembers the achievement ids
 * it is asked to unlock and logs every call.
 */
package com.zalnolia.desktop;

import com.badlogic.gdx.Gdx;
import com.zalnolia.game.GooglePlayServices;

import java.util.LinkedHashSet;
import java.util.Set;

public class DesktopPlayServices implements GooglePlayServices {
    private static final String TAG = "PlayServicesStandIn";

    public final Set<String> unlockedAchievements = new LinkedHashSet<String>();

    @Override
    public void unlockAchievement(String achievementId) {
        unlockedAchievements.add(achievementId);
        Gdx.app.log(TAG, "unlockAchievement " + achievementId);
    }

    @Override
    public void showAchievementScreen() {
        Gdx.app.log(TAG, "showAchievementScreen, unlocked: " + unlockedAchievements);
    }

    @Override
    public void showMessage(String message, int duration) {
        Gdx.app.log(TAG, "showMessage " + message);
    }

    @Override
    public void rateUs() {
        Gdx.app.log(TAG, "rateUs");
    }
}
