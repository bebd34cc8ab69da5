/*
 * Shows the opening logo on its own stage. The logo fades in over one second, holds for three
 * seconds and fades out over one second, then hands control to the "CheckPrefs" stage. A click on
 * the image makes the same hand-off at once.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;

public class DuCatsIntroScene extends Stage {
    public DuCatsIntroScene(Viewport viewport, Batch batch) {
        super(viewport, batch);

        Texture textureDuCatsLogo = new Texture("intro/ducats-logo-presents.jpg");
        // Linear filtering keeps the logo smooth when the viewport scales it.
        textureDuCatsLogo.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image imageDuCatsLogo = new Image(textureDuCatsLogo);
        imageDuCatsLogo.setName("logo");
        float fadeTime = 1f;
        // fadeOut(0) sets alpha to zero at once, so the first frame does not flash the full logo.
        imageDuCatsLogo.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(fadeTime), Actions.delay(3f), Actions.fadeOut(fadeTime), Actions.run(new Runnable() {
            @Override
            public void run() {
                skip();
            }
        })));
        imageDuCatsLogo.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                skip();
            }
        });
        this.addActor(imageDuCatsLogo);

    }

    private void skip() {
        // Looks the image up by the name set in the constructor, since skip holds no other
        // reference to it.
        Image imageDuCatsLogo = (Image)getRoot().findActor("logo");
        imageDuCatsLogo.clearActions(); // remove the interrupt runnable
        GameManager gm = GameManager.getInstance();
        // The next stage is built through the GameManager singleton, using its shared fit viewport
        // and sprite batch.
        gm.setActiveGameStage("CheckPrefs", gm.getFitViewport(), gm.getSpriteBatch());
    }
}
