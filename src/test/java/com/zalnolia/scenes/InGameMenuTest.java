/*
 * Drives the in-game overlay in a running session. One test checks the menu's progress and karma
 * labels, the sound switch and the way back to the main menu. The other checks that the interface
 * toggle fades the scene text and scene 1's tutorial out and back in.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.zalnolia.HeadlessGame;
import com.zalnolia.game.GameManager;
import com.zalnolia.game.GameSession;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class InGameMenuTest {
    @Test
    void menuShowsProgressLivesAndKarmaSwitchesSoundAndLeadsToMainMenu() {
        HeadlessGame g = new HeadlessGame().withNoSaves().toMainMenu();
        // Sound is switched off before the session starts, so the menu shows the sound-off button
        // that the test clicks later.
        GameManager.getInstance().getGameProgress().setSettingsSoundOnOff(false);
        g.newGame();
        GameManager.getInstance().getGameSession().setKarma(GameSession.KarmaTypes.COWARD);
        g.openScene(5);
        Group menu = g.actor("GameMenu");

        HeadlessGame.click(g.actor("BtnShowMenu"));
        g.render(5);
        assertTrue(menu.isVisible());
        StringBuilder labels = new StringBuilder();
        for (Actor actor : menu.getChildren()) {
            if (actor instanceof Label) labels.append(((Label) actor).getText()).append('|');
        }
        // Scenes 1 and 5 are marked visited by the new game and by opening scene 5, which gives
        // 002 of 324.
        assertTrue(labels.toString().contains("Progress: 002/324|"), labels.toString());
        // Expects a label reading exactly 1, matching the single coward karma point set above.
        assertTrue(labels.toString().contains("|1|"), labels.toString());

        Actor soundOff = g.actor("BtnSoundOff");
        HeadlessGame.click(soundOff);
        // Clicking the button shown while sound is off switches sound on and shows the sound-on
        // button instead.
        assertTrue(GameManager.getInstance().getGameProgress().getSettingsSoundOnOff());
        assertTrue(((Actor) g.actor("BtnSoundOn")).isVisible());

        // The back-to-main-menu button is found as the child just before the sound-off button, so
        // this depends on the order in which the menu adds its children.
        Actor backToMainMenu = menu.getChildren().get(menu.getChildren().indexOf(soundOff, true) - 1);
        HeadlessGame.click(backToMainMenu);
        g.renderUntilStage(MainGameMenu.class);
    }

    @Test
    void textToggleHidesTheSceneTextAndTheTutorialOfSceneOne() {
        HeadlessGame g = new HeadlessGame().withNoSaves().toMainMenu();
        Scene001 scene = g.newGame();
        Actor text = g.actor("SceneText");
        Actor tutorial = g.actor("Tutorial");
        // The frames let the scene's opening animations settle, so the alpha checks below compare
        // final values.
        g.render(10);

        HeadlessGame.click(g.actor("BtnShowGUI"));
        g.render(10);
        // The first click hides the interface and fades both the text and the tutorial to alpha 0.
        // A second click brings both back to 1.
        assertTrue(scene.isInterfaceInvisible);
        assertEquals(0f, text.getColor().a);
        assertEquals(0f, tutorial.getColor().a);

        HeadlessGame.click(g.actor("BtnShowGUI"));
        g.render(10);
        assertEquals(1f, text.getColor().a);
        assertEquals(1f, tutorial.getColor().a);
    }
}
