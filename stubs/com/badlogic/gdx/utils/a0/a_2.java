// Stand-in for libGDX (com.badlogic.gdx.utils.viewport.FitViewport): written for this project, not libGDX's code.
package com.badlogic.gdx.utils.a0;

public class a_2 extends c {
    public a_2(float worldWidth, float worldHeight) {
        this(worldWidth, worldHeight, new a.a.a.t.k());
    }

    public a_2(float worldWidth, float worldHeight, a.a.a.t.a_2 camera) {
        super(worldWidth, worldHeight, camera);
    }

    /** Scales the world uniformly to fit the screen, keeping its aspect, and centres it. */
    @Override
    public void update(int screenWidth, int screenHeight, boolean centerCamera) {
        float scale = Math.min(screenWidth / worldWidth, screenHeight / worldHeight);
        this.screenWidth = Math.round(worldWidth * scale);
        this.screenHeight = Math.round(worldHeight * scale);
        this.screenX = (screenWidth - this.screenWidth) / 2;
        this.screenY = (screenHeight - this.screenHeight) / 2;
        apply(centerCamera);
    }
}
