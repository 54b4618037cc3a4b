// Stand-in for libGDX (com.badlogic.gdx.math.MathUtils): written for this project, not libGDX's code.
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
    /** As in libGDX, public: seeding it makes the generated planet repeatable. */
    public static Random random = new Random();

    protected MathUtils() {
    }

    public static float cos(float radians) {
        return (float) Math.cos(radians);
    }

    public static float sin(float radians) {
        return (float) Math.sin(radians);
    }

    public static float a(float radians) {
        return cos(radians);
    }

    public static float f(float radians) {
        return sin(radians);
    }

    /** cosDeg */
    public static float b(float degrees) {
        return cos((float) Math.toRadians(degrees));
    }

    /** sinDeg */
    public static float g(float degrees) {
        return sin((float) Math.toRadians(degrees));
    }

    /** atan2(y, x) */
    public static float a(float y, float x) {
        return (float) Math.atan2(y, x);
    }

    /** clamp */
    public static float a(float v, float min, float max) {
        return v < min ? min : v > max ? max : v;
    }

    /** clamp */
    public static int a(int v, int min, int max) {
        return v < min ? min : v > max ? max : v;
    }

    /** random(range): 0..range inclusive. */
    public static int random(int range) {
        return random.nextInt(range + 1);
    }

    public static int c(int range) {
        return random(range);
    }

    /** lerp(from, to, progress) */
    public static float c(float from, float to, float progress) {
        return from + (to - from) * progress;
    }

    public static int round(float v) {
        return (int) Math.floor(v + 0.5f);
    }
}
