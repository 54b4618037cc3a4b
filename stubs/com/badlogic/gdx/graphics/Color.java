// Stand-in for libGDX (com.badlogic.gdx.graphics.Color, real name): written for this project, not libGDX's code.
package com.badlogic.gdx.graphics;

/** The state lives in a.a.a.t.b. */
public class Color extends a.a.a.t.b {
    public static final Color BLACK = new Color(0, 0, 0, 1);
    public static final Color CLEAR = new Color(0, 0, 0, 0);

    public Color(float r, float g, float b, float alpha) {
        super(r, g, b, alpha);
    }
}
