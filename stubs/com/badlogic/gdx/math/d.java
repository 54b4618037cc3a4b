// Stand-in for libGDX (com.badlogic.gdx.math.MathUtils, obfuscated name): written for this project, not libGDX's code.
package com.badlogic.gdx.math;

public class d extends MathUtils {
    /** round */
    public static int e(float v) {
        return round(v);
    }
}
