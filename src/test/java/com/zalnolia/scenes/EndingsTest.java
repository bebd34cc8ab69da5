/*
 * Plays the ending sequences from their last story scenes. The coward ending runs from scene 316
 * through the authors screen and the final stage back to the main menu. The killer ending runs
 * from scene 315 through scene 320 and is skipped with Escape. Each ending must record itself in
 * the saved progress.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.zalnolia.HeadlessGame;
import com.zalnolia.game.GameManager;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EndingsTest {
    /** Waits until the ending scene's continue button has slid into view, then clicks it. */
    private static void continueWhenShown(HeadlessGame g) {
        // Waits until the button's top edge is at or below GameManager.basicHeight, which means
        // the button has slid fully inside the screen height.
        ImageTextButton next = g.actor("TopRightButton");
        g.renderUntil("continue button shown", () -> next.getY() + next.getHeight() <= GameManager.basicHeight);
        HeadlessGame.click(next);
    }

    @Test
    void cowardEndingRunsFromScene316ThroughAuthorsAndFinalStageToMainMenu() {
        HeadlessGame g = new HeadlessGame().withNoSaves().toMainMenu();
        g.newGame();
        g.openScene(316);
        continueWhenShown(g);

        g.renderUntilStage(EndingSceneCoward.class);
        EndingSceneCoward ending = (EndingSceneCoward) g.stage();
        g.renderUntil("coward ending shown", () -> ending.ready);
        // Reaching the coward ending saves only that ending; the killer flag stays false.
        assertTrue(g.savedProgress().gotCowardEnding);
        assertFalse(g.savedProgress().gotKillerEnding);

        // The coward ending moves on to the authors screen by rendering alone, with no click.
        g.renderUntilStage(AuthorsScene.class);
        AuthorsScene authors = (AuthorsScene) g.stage();
        g.renderUntil("authors shown", () -> authors.ready);
        HeadlessGame.click(authors.getRoot().getChild(0));

        g.renderUntilStage(FinalStage.class);
        FinalStage last = (FinalStage) g.stage();
        // The final stage's buttons are clicked only after the asset manager has also finished
        // loading.
        g.renderUntil("final stage shown", () -> last.ready && GameManager.getInstance().getAssetManager().isFinished());
        // Clicks every ImageTextButton on the final stage. One of them has to lead back to the
        // main menu.
        for (Actor actor : last.getActors()) {
            if (actor instanceof ImageTextButton) HeadlessGame.click(actor);
        }
        g.renderUntilStage(MainGameMenu.class);
    }

    @Test
    void killerTrackRunsFrom315Through320ToTheKillerEnding() {
        HeadlessGame g = new HeadlessGame().withNoSaves().toMainMenu();
        g.newGame();
        g.openScene(315);
        // In scene 315, the first choice leads to scene 320.
        HeadlessGame.click(g.actor("imgBtnChoose01"));

        g.renderUntilStage(Scene320.class);
        continueWhenShown(g);
        g.renderUntilStage(EndingSceneKiller.class);
        EndingSceneKiller ending = (EndingSceneKiller) g.stage();
        g.renderUntil("killer ending shown", () -> ending.ready);
        assertTrue(g.savedProgress().gotKillerEnding);

        // Escape on the killer ending skips straight to the authors screen.
        g.stage().keyDown(Input.Keys.ESCAPE);
        g.renderUntilStage(AuthorsScene.class);
    }
}
