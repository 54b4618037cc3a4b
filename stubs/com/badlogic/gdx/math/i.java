// Stand-in for libGDX (com.badlogic.gdx.math.Vector2, obfuscated name): written for this project, not libGDX's code.
package com.badlogic.gdx.math;

public class i extends Vector2 {
    public static final i c = new i();

    public i() {
    }

    public i(float x, float y) {
        super(x, y);
    }
}
