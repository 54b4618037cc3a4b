// Stand-in for libGDX (com.badlogic.gdx.graphics.Pixmap): written for this project, not libGDX's code.
package com.badlogic.gdx.graphics;

/** Pixels in memory, one RGBA8888 int each, row 0 at the top. */
public class Pixmap {
    public enum Format {
        RGBA8888
    }

    private final int width, height;
    private final int[] pixels;
    private int color;

    public Pixmap(int width, int height, Format format) {
        this.width = width;
        this.height = height;
        pixels = new int[width * height];
    }

    public void setColor(a.a.a.t.b c) {
        color = c.rgba8888();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Outside the pixmap nothing happens. */
    public void drawPixel(int x, int y, int rgba8888) {
        if (x >= 0 && y >= 0 && x < width && y < height) pixels[y * width + x] = rgba8888;
    }
}
