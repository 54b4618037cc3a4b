// Stand-in for libGDX (com.badlogic.gdx.utils.viewport.Viewport): written for this project, not libGDX's code.
package com.badlogic.gdx.utils.a0;

import com.badlogic.gdx.math.Vector2;

public abstract class c {
    protected final a.a.a.t.a_2 camera;
    protected final float worldWidth, worldHeight;
    /** The viewport rectangle in screen pixels, origin bottom-left (as GL has it). */
    protected int screenX, screenY, screenWidth, screenHeight;

    protected c(float worldWidth, float worldHeight, a.a.a.t.a_2 camera) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
        this.camera = camera;
    }

    /** Fits the world into a screen of the given size and sets the camera up for it. */
    public abstract void update(int screenWidth, int screenHeight, boolean centerCamera);

    protected void apply(boolean centerCamera) {
        camera.viewportWidth = worldWidth;
        camera.viewportHeight = worldHeight;
        if (centerCamera) camera.a_4.set(worldWidth / 2, worldHeight / 2, 0);
        camera.a();
    }

    /** Screen pixels (y down) to world coordinates, in place. */
    public Vector2 unproject(Vector2 screen) {
        camera.unproject(screen, screenX, screenY, screenWidth, screenHeight);
        return screen;
    }

    public a.a.a.t.a_2 getCamera() { return camera; }
}
