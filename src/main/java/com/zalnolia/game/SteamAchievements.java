/*
 * Wraps Steam user stats for the game. The constructor registers a stats callback only when Steam
 * is running, and every public method returns false or does nothing when it is not. Each setter
 * writes one achievement or stat and sends storeStats only when that write succeeds. getUserStats
 * requests the current stats. The answer arrives in onUserStatsReceived, during
 * SteamAPI.runCallbacks, where two meta achievements are unlocked from the state of the others.
 */
package com.zalnolia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.codedisaster.steamworks.SteamAPI;
import com.codedisaster.steamworks.SteamAuth;
import com.codedisaster.steamworks.SteamID;
import com.codedisaster.steamworks.SteamLeaderboardEntriesHandle;
import com.codedisaster.steamworks.SteamLeaderboardHandle;
import com.codedisaster.steamworks.SteamResult;
import com.codedisaster.steamworks.SteamUser;
import com.codedisaster.steamworks.SteamUserCallback;
import com.codedisaster.steamworks.SteamUserStats;
import com.codedisaster.steamworks.SteamUserStatsCallback;
import com.codedisaster.steamworks.SteamUtils;

public class SteamAchievements {

    public SteamUserStats steamUserStats;
    public SteamUser steamUser;
    public SteamUtils steamUtils;

    Label testLabel;

    private class Achievement
    {
        String achIDstr;
        String achName;
        String achDesc;
        int achId;
        boolean isAchived;
        int iconImage;
    }


    /**
     * The stats object exists only while Steam is running; without Steam every call below returns
     * without effect.
     */
    public SteamAchievements()
    {
        // steamUserStats stays null when Steam is not running here; the methods below only touch
        // it after the same running check.
        if(SteamAPI.isSteamRunning())
        {
            steamUserStats = new SteamUserStats(steamUserStatsCallback);
        }
    }

    /**
     * Returns true only when Steam is running and setAchievement accepts the name.
     */
    public boolean setAchivment(String achiv_name)
    {
        boolean returnB;
        returnB = false;
        if(!SteamAPI.isSteamRunning())
        {

        }
        else
        {
            returnB = steamUserStats.setAchievement(achiv_name);
            if (returnB)
            {
                steamUserStats.storeStats();
            }
        }
        return returnB;
    }
    /**
     * Always writes the value 1 rather than incrementing, so repeated calls leave the stat at 1.
     */
    public boolean setStatInteger(String stat_name)
    {
        boolean returnB;
        returnB = false;
        if(!SteamAPI.isSteamRunning())
        {

        }
        else
        {
            returnB =  steamUserStats.setStatI(stat_name, 1);
            if (returnB)
            {
                steamUserStats.storeStats();
            }
        }
        return returnB;
    }
    /**
     * Reads the integer stat of the same name and writes it back as a percentage. For example,
     * progress_main at 81 gives 81/324*100 = 25.0, and progress_deaths at 25 gives 25/125*100 =
     * 20.0; any other name writes 0.0.
     */
    public boolean setStatFloat(String stat_name)
    {
        float value;
        boolean returnB;
        returnB = false;
        if(!SteamAPI.isSteamRunning())
        {

        }
        else
        {
            value = 0.0f;
            if(stat_name.equalsIgnoreCase("progress_main") )
            {
                 // The cast to float comes before the division; integer division would truncate
                 // 81/324 to 0.
                 value = (((float)steamUserStats.getStatI(stat_name, 0)) / 324 * 100.0f);
            }
            else if(stat_name.equalsIgnoreCase("progress_deaths") )
            {
                value = (((float)steamUserStats.getStatI(stat_name, 0)) / 125 * 100.0f);
            }
            returnB =  steamUserStats.setStatF(stat_name, value);
            if (returnB)
            {
                steamUserStats.storeStats();
            }
        }
        return returnB;
    }
    public void getUserStats()
    {
        if(!SteamAPI.isSteamRunning())
        {

        }
        else
        {
            // Only starts the request; the results come later through onUserStatsReceived.
            steamUserStats.requestCurrentStats();
        }
    }
    public void resetUserStats()
    {
        if(!SteamAPI.isSteamRunning())
        {

        }
        else
        {
            // The true argument clears unlocked achievements as well as stats.
            steamUserStats.resetAllStats(true);
        }
    }

    SteamUserCallback steamUserCallback = new SteamUserCallback() {
        @Override
        public void onValidateAuthTicket(SteamID steamID, SteamAuth.AuthSessionResponse authSessionResponse, SteamID ownerSteamID) {

        }

        @Override
        public void onMicroTxnAuthorization(int appID, long orderID, boolean authorized) {

        }
    };

    /**
     * Field initializers run before the constructor body, so this callback already exists when the
     * constructor passes it to SteamUserStats.
     */
    SteamUserStatsCallback steamUserStatsCallback = new SteamUserStatsCallback() {
        @Override
        public void onUserStatsReceived(long gameId, SteamID steamIDUser, SteamResult result) {
            int numOfAchiv;
            String achiv_name;
            boolean isAchived;

            int countHeroTrofy = 0;
            boolean totalGodMode = true;

            numOfAchiv = steamUserStats.getNumAchievements();
            Gdx.app.log("Num of achivments", String.valueOf(numOfAchiv));
            for(int i = 0; i < numOfAchiv; i++)
            {
                achiv_name = steamUserStats.getAchievementName(i);
                isAchived = steamUserStats.isAchieved(achiv_name, false);
                // GOD_MODE is skipped so its own locked state cannot block it; every other locked
                // achievement clears totalGodMode.
                if(achiv_name.equalsIgnoreCase("GOD_MODE"))
                {
                    continue;
                }
                if(!isAchived)
                {
                    totalGodMode = false;
                }
                // Names are compared ignoring case, and each of the six listed names adds one when
                // unlocked.
                if(achiv_name.equalsIgnoreCase("DEAR_CAPITAN") && isAchived)
                {
                    countHeroTrofy++;
                }
                else if(achiv_name.equalsIgnoreCase("DOG_GUARD") && isAchived)
                {
                    countHeroTrofy++;
                }
                else if(achiv_name.equalsIgnoreCase("GHOST_GUARD") && isAchived)
                {
                    countHeroTrofy++;
                }
                else if(achiv_name.equalsIgnoreCase("MYSTERY_FRIEND") && isAchived)
                {
                    countHeroTrofy++;
                }
                else if(achiv_name.equalsIgnoreCase("UFO_SHIELD") && isAchived)
                {
                    countHeroTrofy++;
                }
                else if(achiv_name.equalsIgnoreCase("SNIPER_SHOOT") && isAchived)
                {
                    countHeroTrofy++;
                }
            }
            // With each achievement name reported once, a count of 6 means all six listed
            // achievements are unlocked.
            if(countHeroTrofy == 6)
            {
                setAchivment("YOU_OWE_THEM_ALL");
            }
            // YOU_OWE_THEM_ALL unlocked just above was read as locked in this same pass, so
            // GOD_MODE can only follow on a later stats receipt. With zero achievements the flag
            // stays true and GOD_MODE is set.
            if(totalGodMode)
            {
                setAchivment("GOD_MODE");
            }
        }

        @Override
        public void onUserStatsStored(long gameId, SteamResult result) {
            Gdx.app.log("Steam", "User stats stored: gameId=" + gameId + ", result=" + result.toString());
        }

        @Override
        public void onUserStatsUnloaded(SteamID steamIDUser) {
            Gdx.app.log("Steam", "User stats unloaded: userId=" + steamIDUser.getAccountID());
        }

        @Override
        public void onUserAchievementStored(long gameId, boolean isGroupAchievement, String achievementName, int curProgress, int maxProgress) {
            Gdx.app.log("Steam", "User achievement stored: gameId=" + gameId + ", name=" + achievementName + ", progress=" + curProgress + "/" + maxProgress);
        }

        @Override
        public void onLeaderboardFindResult(SteamLeaderboardHandle leaderboard, boolean found) {

        }

        @Override
        public void onLeaderboardScoresDownloaded(SteamLeaderboardHandle leaderboard, SteamLeaderboardEntriesHandle entries, int numEntries) {

        }

        @Override
        public void onLeaderboardScoreUploaded(boolean success, SteamLeaderboardHandle leaderboard, int score, boolean scoreChanged, int globalRankNew, int globalRankPrevious) {

        }

        @Override
        public void onGlobalStatsReceived(long gameId, SteamResult result) {

        }
    };
}
