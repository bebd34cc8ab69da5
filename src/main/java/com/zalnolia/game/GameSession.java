package com.zalnolia.game;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * One run of the story: karma, lives, items, decisions, the scenes seen in this run and the scene
 * the run stands at. GameManager saves it as JSON under the "data_session" preferences key.
 */
public class GameSession {
    public enum KarmaTypes {
        HERO,
        COWARD,
        KILLER
    }

    // Karma points, indexed by KarmaTypes ordinal.
    private int[] karma = new int[KarmaTypes.values().length];
    /**
     * Scene320 grants SUPER_HERO only if this is still 3 when it is reached.
     */
    private int playerLives = 3;
    // A new run starts at scene 1.
    private int gameScene = 1;
    private ObjectMap<String, Boolean> items = new ObjectMap<String, Boolean>();
    private Array<String> decisions = new Array<String>();
    /**
     * Same size as the GameProgress array: numbers outside 0 to 323 throw.
     */
    private boolean[] visitedScenes = new boolean[324];

    public void setKarma(KarmaTypes type) {
        // Adds one point per call; the name does not mean a value is assigned.
        karma[type.ordinal()]++;
    }

    public int getKarma(KarmaTypes type) {
        return karma[type.ordinal()];
    }

    public void setPlayerDie() {
        // There is no lower bound, so lives can drop below zero; isPlayerAlive only checks for a
        // value above zero.
        playerLives--;
    }

    public boolean isPlayerAlive() {
        return playerLives > 0;
    }

    public int getPlayerLives() {
        return playerLives;
    }

    public void setItem(String name, boolean has) {
        items.put(name, has);
    }

    public boolean getItem(String name) {
        // A name never set reads as false.
        return items.get(name, false);
    }

    public void setDecision(String name) {
        // Strings are compared with equals, so a repeated decision is stored once.
        if (!decisions.contains(name, false)) decisions.add(name);
    }

    public boolean getDecision(String name) {
        return decisions.contains(name, false);
    }

    public void setIsSceneVisited(int sceneNumber) {
        visitedScenes[sceneNumber] = true;
    }

    public boolean getIsSceneVisited(int sceneNumber) {
        return visitedScenes[sceneNumber];
    }

    public void setGameScene(int sceneNumber) {
        gameScene = sceneNumber;
    }

    public int getGameScene() {
        return gameScene;
    }

    public String getJSon() {
        return new Json().toJson(this);
    }
}
