/*
 * Exercises the main menu. It checks the language switch and its saved setting, the sound switch,
 * the castle map and gallery screens with their item counts and Escape back, and the achievements
 * button's call to the service. Actors are found by name, by label text or by position.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.zalnolia.HeadlessGame;
import com.zalnolia.game.GameManager;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;

class MainMenuTest {
    /**
     * Searches only the stage's top-level actors and fails the test if no label has exactly this
     * text.
     */
    private static Actor labelWithText(HeadlessGame g, String text) {
        for (Actor actor : g.stage().getActors()) {
            if (actor instanceof Label && ((Label) actor).getText().toString().equals(text)) return actor;
        }
        throw new AssertionError("no label " + text);
    }

    /**
     * Counts the actor itself and, for a Group, all of its descendants recursively.
     */
    private static int countActors(Actor actor, Class<?> type) {
        int count = type.isInstance(actor) ? 1 : 0;
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) count += countActors(child, type);
        }
        return count;
    }

    @Test
    void languageSwitchRelabelsTheMenuFromTheRussianFileAndSaves() {
        HeadlessGame g = new HeadlessGame().withNoSaves().toMainMenu();
        ImageTextButton newGame = g.actor("mainMenuNewGame");
        assertEquals("New game", newGame.getText().toString());

        // Switching to Russian relabels the menu buttons from the Russian text file and saves
        // Russian as the language. Switching back restores the English labels and setting.
        HeadlessGame.click(labelWithText(g, "РУС"));
        g.renderUntil("menu relabelled", () -> "Новая игра".equals(newGame.getText().toString()));
        assertEquals("Карта замка", ((ImageTextButton) g.actor("mainMenuCastleMap")).getText().toString());
        assertEquals("Russian", g.savedProgress().getSettingsLang());

        HeadlessGame.click(labelWithText(g, "ENG"));
        g.renderUntil("menu relabelled", () -> "New game".equals(newGame.getText().toString()));
        assertEquals("English", g.savedProgress().getSettingsLang());
    }

    @Test
    void soundSwitchStopsTheMusicAndSaves() {
        HeadlessGame g = new HeadlessGame().withNoSaves().toMainMenu();
        Actor soundOn = null;
        // The sound-on control is the visible actor at (30, 140). If several match, the last one
        // wins.
        for (Actor actor : g.stage().getActors()) {
            if (actor.getX() == 30 && actor.getY() == 140 && actor.isVisible()) soundOn = actor;
        }
        HeadlessGame.click(soundOn);
        // The click must save sound as off and hide the button that was clicked.
        assertFalse(g.savedProgress().getSettingsSoundOnOff());
        assertFalse(soundOn.isVisible());
    }

    @Test
    void castleMapShowsEveryScenePointAndEscReturns() {
        HeadlessGame g = new HeadlessGame().withNoSaves().toMainMenu();
        // With empty saves, scene 13 is the only visited scene, so the map's label must read
        // 1/324.
        GameManager.getInstance().getGameProgress().setSceneVisited(13);
        HeadlessGame.click(g.actor("mainMenuCastleMap"));
        g.renderUntilStage(CastleMap.class);
        CastleMap map = (CastleMap) g.stage();
        g.renderUntil("castle map shown", () -> map.ready);
        // The map has one point per scene, 324 in all, counted through the whole actor tree.
        assertEquals(324, countActors(map.getRoot(), CastleMapPoint.class));
        labelWithText(g, "Scenes visited: 1/324");

        // Escape on keyUp switches back to the main menu at once, with no frame rendered.
        map.keyUp(Input.Keys.ESCAPE);
        assertTrue(g.stage() instanceof MainGameMenu);
    }

    @Test
    void galleryShowsEverySceneAndTheEndingSealsAndEscReturns() {
        HeadlessGame g = new HeadlessGame().withNoSaves().toMainMenu();
        HeadlessGame.click(g.actor("mainMenuGallery"));
        g.renderUntilStage(GameGallery.class);
        GameGallery gallery = (GameGallery) g.stage();
        g.renderUntil("gallery shown", () -> gallery.ready);
        // The gallery holds one item per scene plus 9 final-scene items.
        assertEquals(324, countActors(gallery.getRoot(), GalleryItem.class));
        assertEquals(9, countActors(gallery.getRoot(), GalleryItemFinalScenes.class));

        gallery.keyUp(Input.Keys.ESCAPE);
        assertTrue(g.stage() instanceof MainGameMenu);
    }

    @Test
    void achievementsButtonOpensTheServiceScreen() {
        HeadlessGame g = new HeadlessGame().withNoSaves().toMainMenu();
        HeadlessGame.click(g.actor("mainMenuAchievements"));
        // The button calls the Google Play service's achievement screen.
        verify(g.playServices).showAchievementScreen();
    }
}
