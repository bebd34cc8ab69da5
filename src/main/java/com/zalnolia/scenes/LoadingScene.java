/*
 * Builds a loading-screen stage with a blood image, a skull and three dots near the right edge,
 * and runs an endless dot animation. The constructor creates the images, hides the dots and calls
 * dot01Action. Each dot method fades its dot in and, when that fade ends, calls the next method.
 * The third method hides all three dots again and restarts the first, so the cycle repeats. The
 * methods find their dots by the names set in the constructor rather than keeping references in
 * fields.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;

public class LoadingScene extends Stage{

    /**
     * Seconds each dot takes to go from transparent to opaque, so one full cycle of three dots
     * lasts 3 × 1 = 3 seconds.
     */
    private final float FADE_IN_TIME = 1;

    public LoadingScene(Viewport viewport, Batch batch) {
        super(viewport, batch);

        Texture textureBlood = new Texture("loading/blood.png");
        Texture textureDot = new Texture("loading/dot.png");
        Texture textureSkull = new Texture("loading/skull.png");
        // Linear filtering smooths the textures when the viewport scales them and when the dots
        // are drawn at 1.5× scale.
        textureBlood.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        textureDot.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        textureSkull.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        Image imageBlood = new Image(textureBlood);
        final Image imageDot01 = new Image(textureDot);
        final Image imageDot02 = new Image(textureDot);
        final Image imageDot03 = new Image(textureDot);
        Image imageSkull = new Image(textureSkull);

        // These names are the only link to the dot methods below: findActor returns null for a
        // name that does not match, and the addAction call that follows would then throw.
        imageDot01.setName("dot01");
        imageDot02.setName("dot02");
        imageDot03.setName("dot03");

        imageDot01.setScale(1.5f);
        imageDot02.setScale(1.5f);
        imageDot03.setScale(1.5f);

        // getColor returns dot01's own Color, so zeroing its alpha hides dot01 immediately. The
        // same values are then set on the other two dots, so all three start invisible.
        Color dotColor = imageDot01.getColor();
        dotColor.a = 0;
        imageDot01.setColor(dotColor);
        imageDot02.setColor(dotColor);
        imageDot03.setColor(dotColor);

        // Positions are offsets from GameManager.basicWidth, which keeps the group right-aligned.
        // The dots sit at basicWidth-183, -163 and -143, 20 units apart.
        imageBlood.setPosition(GameManager.basicWidth-197, 104);
        imageDot01.setPosition(GameManager.basicWidth-183, 195);
        imageDot02.setPosition(GameManager.basicWidth-163, 195);
        imageDot03.setPosition(GameManager.basicWidth-143, 195);
        imageSkull.setPosition(GameManager.basicWidth-170, 131);

        // Children are drawn in the order they are added, so the skull, added last, is drawn over
        // the blood image and the dots.
        addActor(imageBlood);
        addActor(imageDot01);
        addActor(imageDot02);
        addActor(imageDot03);
        addActor(imageSkull);

        // Starts the chain. It runs as stage actions, so it advances only while the stage is acted
        // each frame.
        dot01Action();
    }

    private void dot01Action() {
        Image imageDot = (Image)getRoot().findActor("dot01");
        // The run action executes only after fadeIn completes, so dot02 starts fading only once
        // dot01 is fully visible.
        imageDot.addAction(Actions.sequence(Actions.fadeIn(FADE_IN_TIME),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        dot02Action();
                    }
                })));
    }

    private void dot02Action() {
        Image imageDot = (Image)getRoot().findActor("dot02");
        // The same hand-off as dot01Action, passing control on to the third dot.
        imageDot.addAction(Actions.sequence(Actions.fadeIn(FADE_IN_TIME),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        dot03Action();
                    }
                })));
    }

    private void dot03Action() {
        final Image imageDot01 = (Image)getRoot().findActor("dot01");
        final Image imageDot02 = (Image)getRoot().findActor("dot02");
        final Image imageDot03 = (Image)getRoot().findActor("dot03");
        // After the third fade, all three alphas are reset to 0 before dot01Action runs again. The
        // dots therefore vanish together and the pattern repeats: dot01 from 0–1 s, dot02 from 1–2
        // s, dot03 from 2–3 s, then dot01 again.
        imageDot03.addAction(Actions.sequence(Actions.fadeIn(FADE_IN_TIME),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Color color = imageDot01.getColor();
                        color.a = 0;
                        imageDot01.setColor(color);
                        imageDot02.setColor(color);
                        imageDot03.setColor(color);
                        dot01Action();
                    }
                })));
    }


}
