// Stand-in for libGDX (com.badlogic.gdx.math.Vector2): written for this project, not libGDX's code.
package com.badlogic.gdx.math;

/**
 * A 2D vector whose public fields a and b hold x and y, which libGDX's Vector2 names x and y.
 */
public class Vector2 {
    public static final Vector2 c = new Vector2();
    public float a, b; // x, y

    public Vector2() {
    }

    public Vector2(float x, float y) {
        a = x;
        b = y;
    }

    public Vector2 a(float x, float y) {
        a = x;
        b = y;
        return this;
    }

    public Vector2 set(float x, float y) {
        return a(x, y);
    }

    public Vector2 a(Vector2 v) {
        return a(v.a, v.b);
    }

    public static float b(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

    public float a() {
        return b(a, b);
    }

    public float len() {
        return a();
    }

    /** nor(): unit length; the zero vector stays zero. */
    public Vector2 b() {
        float len = a();
        if (len != 0) {
            a /= len;
            b /= len;
        }
        return this;
    }

    /** interpolate(target, alpha, interpolation) */
    public Vector2 a(Vector2 target, float alpha, Interpolation interpolation) {
        float t = interpolation.apply(alpha);
        return a(a + (target.a - a) * t, b + (target.b - b) * t);
    }

    public Vector2 add(float x, float y) {
        return a(a + x, b + y);
    }

    public Vector2 scl(float s) {
        return a(a * s, b * s);
    }

    public Vector2 rotateDeg(float degrees) {
        double r = Math.toRadians(degrees);
        float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
        return a(a * cos - b * sin, a * sin + b * cos);
    }

    @Override
    public String toString() {
        return "(" + a + "," + b + ")";
    }
}
