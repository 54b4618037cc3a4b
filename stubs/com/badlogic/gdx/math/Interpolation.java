// Stand-in for libGDX (com.badlogic.gdx.math.Interpolation): written for this project, not libGDX's code.
package com.badlogic.gdx.math;

public abstract class Interpolation {
    public static final Interpolation linear = new Interpolation() {
        public float apply(float t) {
            return t;
        }
    };
    /** smooth */
    public static final Interpolation b = new Interpolation() {
        public float apply(float t) {
            return t * t * (3 - 2 * t);
        }
    };
    /** fade (smoother) */
    public static final Interpolation e = new Interpolation() {
        public float apply(float t) {
            return t * t * t * (t * (t * 6 - 15) + 10);
        }
    };

    /** Maps alpha in 0..1 to the eased progress. */
    public abstract float apply(float alpha);
}
