package com.zalnolia;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Json;
import com.zalnolia.game.GameManager;
import com.zalnolia.game.GameProgress;
import com.zalnolia.game.GooglePlayServices;
import com.zalnolia.game.MyGdxGame;
import com.zalnolia.scenes.Scene000;
import com.zalnolia.scenes.Scene001;

import org.mockito.stubbing.Answer;

import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

/**
 * Runs the real game on libGDX's headless backend: a Mockito GL20 that reports every shader as
 * compiled, preferences in a temporary folder, and render() called frame by frame.
 */
public class HeadlessGame {
    /**
     * Set once per JVM: later instances reuse the same backend, GL mock and preferences folder, so
     * a second HeadlessGame acts as a restart over the saves the first one left.
     */
    private static boolean started;

    public final GooglePlayServices playServices = mock(GooglePlayServices.class);
    public MyGdxGame game;

    public HeadlessGame() {
        if (!started) {
            started = true;
            // External files, and so the preferences, live under user.home: point it at a
            // temporary folder before the backend reads it.
            try {
                // External files, and so the preferences, live under user.home, so it is pointed
                // at a fresh temporary folder before the backend reads it.
                System.setProperty("user.home", Files.createTempDirectory("home").toString());
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            // The backend's loop only drives the empty adapter. The game advances only through the
            // render() calls below, so a slow backend loop changes nothing the tests see.
            config.updatesPerSecond = 1;
            new HeadlessApplication(new ApplicationAdapter() {}, config);
            // The GL mock and Graphics mock are installed after the backend is built, so these are
            // the globals the game sees rather than the backend's own.
            GL20 gl = mock(GL20.class);
            // Shaders compile and link; they report no active uniforms or attributes.
            when(gl.glCreateShader(anyInt())).thenReturn(1);
            when(gl.glCreateProgram()).thenReturn(1);
            Answer<Void> compiled = invocation -> {
                int pname = invocation.getArgument(1);
                IntBuffer buffer = invocation.getArgument(2);
                // Count queries get 0, so shaders report no active uniforms or attributes. Every
                // other query, such as compile or link status, gets 1, so every shader compiles
                // and every program links.
                boolean count = pname == GL20.GL_ACTIVE_UNIFORMS || pname == GL20.GL_ACTIVE_ATTRIBUTES;
                buffer.put(0, count ? 0 : 1);
                return null;
            };
            doAnswer(compiled).when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
            doAnswer(compiled).when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
            Gdx.gl = gl;
            Gdx.gl20 = gl;
            Graphics graphics = mock(Graphics.class);
            // Each frame advances actions and timers by a quarter second, so 4 frames are one
            // second of game time.
            when(graphics.getDeltaTime()).thenReturn(0.25f);
            // The game sees a fixed 1920x1080 window, whatever the host has.
            when(graphics.getWidth()).thenReturn(1920);
            when(graphics.getHeight()).thenReturn(1080);
            when(graphics.getGL20()).thenReturn(gl);
            Gdx.graphics = graphics;
        }
    }

    /** Clears the saved preferences, as on a first start. */
    public HeadlessGame withNoSaves() {
        Preferences prefs = prefs();
        prefs.clear();
        // The clear is flushed, so the cleared store is what a game started afterwards reads.
        prefs.flush();
        return this;
    }

    /** Starts the program as the launcher does. */
    public HeadlessGame start() {
        game = new MyGdxGame(playServices);
        game.create();
        return this;
    }

    /** Starts the program and clicks through the splash and the intro to the main menu. */
    public HeadlessGame toMainMenu() {
        start();
        click(stage().getRoot().findActor("logo"));
        // The intro's first child only takes clicks once Scene000 reports ready.
        renderUntil("intro built", () -> stage() instanceof Scene000 && ((Scene000) stage()).ready);
        // The intro's clickable element is the root's first child.
        click(stage().getRoot().getChild(0));
        // Waits until the main menu has built its New game button.
        actor("mainMenuNewGame");
        return this;
    }

    /** The main menu's New game: a fresh session in scene 1. */
    public Scene001 newGame() {
        click(actor("mainMenuNewGame"));
        renderUntilStage(Scene001.class);
        // Scene 1 has finished loading once its first choice button exists.
        actor("imgBtnChoose01");
        return (Scene001) stage();
    }

    public Preferences prefs() {
        return Gdx.app.getPreferences("swb_dat.dat");
    }

    public GameProgress savedProgress() {
        // "data" holds the progress as JSON, in the form GameProgress.getJSon() writes.
        return new Json().fromJson(GameProgress.class, prefs().getString("data"));
    }

    public Stage stage() {
        return GameManager.getInstance().getActiveGameStage();
    }

    public void render(int frames) {
        for (int i = 0; i < frames; i++) game.render();
    }

    /** Renders until the condition holds; fails after a generous number of frames. */
    public void renderUntil(String what, BooleanSupplier condition) {
        // The condition is checked before each frame, so a condition that already holds costs no
        // frame. 20000 frames at 0.25 s each is 5000 s of game time.
        for (int i = 0; i < 20000; i++) {
            if (condition.getAsBoolean()) return;
            game.render();
        }
        throw new AssertionError("never reached: " + what + ", active stage " + stage());
    }

    public void renderUntilStage(Class<? extends Stage> type) {
        renderUntil(type.getSimpleName(), () -> type.isInstance(stage()));
    }

    /** Waits for the stage and for the actor the stage builds once its assets are loaded. */
    public <T extends Actor> T actor(String name) {
        renderUntil("actor " + name, () -> stage().getRoot().findActor(name) != null);
        // Returns the actor found on whichever stage is active once the wait ends.
        return stage().getRoot().findActor(name);
    }

    /** Fires a press and release in the middle of the actor, as a mouse click does. */
    public static void click(Actor actor) {
        // The centre of the actor, in stage coordinates.
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        // touchDown then touchUp, on the same pointer and button, at the same point. The events go
        // straight to the actor, so stage hit testing is not involved.
        for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setStage(actor.getStage());
            event.setType(type);
            event.setStageX(point.x);
            event.setStageY(point.y);
            event.setPointer(0);
            event.setButton(0);
            actor.fire(event);
        }
    }

    /** Opens a story scene by number, as a choice or Continue does. */
    public void openScene(int sceneNumber) {
        GameManager manager = GameManager.getInstance();
        // The new stage reuses the manager's viewport and sprite batch, as a scene change in the
        // game does.
        manager.setActiveGameStage(sceneNumber, manager.getFitViewport(), manager.getSpriteBatch());
    }
}
