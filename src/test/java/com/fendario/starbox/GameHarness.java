package com.fendario.starbox;

import android.os.SystemClock;
import android.view.MotionEvent;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Starts AndroidLauncher at 1280x720 as the start does, runs frames and touches the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public abstract class GameHarness {
    protected AndroidLauncher activity;
    protected GameScreen2 game;
    /** Seeds the planet's generation, so that each run meets the same terrain. */
    protected long seed = 4;

    @Before
    public void launch() {
        com.badlogic.gdx.math.MathUtils.random.setSeed(seed);
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        game = (GameScreen2) activity.getApplicationListener();
        frames(1);
    }

    /** Runs n frames of the game's loop (one every 33 ms of the main Looper's clock). */
    protected void frames(int n) {
        ShadowLooper.idleMainLooper(33L * n, TimeUnit.MILLISECONDS);
    }

    /** A touch at screen pixel (x, y), y down, for pointer 0. */
    protected void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Presses a stick at its centre and drags it (dx, dy) screen pixels, y down. */
    protected void pushStick(Joystick stick, float dx, float dy) {
        float x = stick.A() + stick.z() / 2, y = GameScreen.screenHeight - (stick.B() + stick.o() / 2);
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
    }

    /** Holds the aim stick so the aim point lands on world (x, y); the stick moves it 5 units at full tilt. */
    protected void aimAt(float x, float y) {
        com.badlogic.gdx.math.Vector2 h = game.player.getHullPosition();
        pushStick(game.hud.getRightJoystick(), (x - h.a) * 22, (y - h.b) * 22);
    }

    protected void releaseStick(Joystick stick) {
        touch(MotionEvent.ACTION_UP, stick.A() + stick.z() / 2, GameScreen.screenHeight - (stick.B() + stick.o() / 2));
    }

    /** Screen pixel of a HUD actor's centre (the HUD stage is laid out in pixels, y up). */
    protected float[] onScreen(a.a.a.v.a.b actor, float localX, float localY) {
        com.badlogic.gdx.math.Vector2 p = new com.badlogic.gdx.math.Vector2(localX, localY);
        actor.b(p);
        return new float[] {p.a, GameScreen.screenHeight - p.b};
    }

    /**
     * Selects player inventory slot (0..4), a building, and moves the aim stick sideways by dx,
     * lowering it step by step until the preview can be placed. Returns the ground tile the
     * preview snapped onto (null if none was found).
     */
    protected Tile aimBuilding(int slot, float dx) {
        tap(40 + 90 * slot, 40);
        frames(2);
        for (int dy = -40; dy <= 100; dy += 20) {
            pushStick(game.hud.getRightJoystick(), dx, dy);
            frames(2);
            releaseStick(game.hud.getRightJoystick());
            if (game.player.building.interactive) break;
        }
        return game.player.building.tile;
    }

    /** Presses the action button for a frame: places the previewed building. */
    protected void pressAction() {
        touch(MotionEvent.ACTION_DOWN, 130, 370);
        frames(1);
        touch(MotionEvent.ACTION_UP, 130, 370);
    }
}
