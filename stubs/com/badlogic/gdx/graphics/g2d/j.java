// Stand-in for libGDX (com.badlogic.gdx.graphics.g2d.TextureRegion): written for this project, not libGDX's code.
package com.badlogic.gdx.graphics.g2d;

public class j {
    private final a.a.a.t.n texture;
    private final int x, y, width, height;
    private boolean flipX, flipY;

    public j(a.a.a.t.n texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public j(a.a.a.t.n texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** flip(x, y): toggles the mirroring on each axis asked for. */
    public void a(boolean x, boolean y) {
        flipX ^= x;
        flipY ^= y;
    }

    public int getRegionWidth() {
        return width;
    }

    public int getRegionHeight() {
        return height;
    }
}
