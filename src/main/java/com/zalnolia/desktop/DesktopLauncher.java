package com.zalnolia.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.zalnolia.game.MyGdxGame;

/**
 * Desktop start: opens an LWJGL3 window and runs the game with the Google Play stand-in.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Story Game");
        config.setWindowedMode(1280, 720);
        // MyGdxGame receives the services object here, so desktop runs use DesktopPlayServices for
        // achievements, messages and rating.
        new Lwjgl3Application(new MyGdxGame(new DesktopPlayServices()), config);
    }
}
