// Stand-in for libGDX (com.badlogic.gdx.math.Interpolation, obfuscated name): written for this project, not libGDX's code.
package com.badlogic.gdx.math;

public abstract class c extends Interpolation {
    /** smooth */
    public static final c b = new c() {
        public float apply(float t) {
            return Interpolation.b.apply(t);
        }
    };
}
