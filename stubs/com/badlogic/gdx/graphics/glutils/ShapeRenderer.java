// Stand-in for libGDX (com.badlogic.gdx.graphics.glutils.ShapeRenderer): written for this project, not libGDX's code.
package com.badlogic.gdx.graphics.glutils;

import a.a.a.t.b;
import com.badlogic.gdx.math.Matrix4;

/** Keeps the projection and the begin/end state; draws nothing. */
public class ShapeRenderer {
    public enum ShapeType {
        Point, Line, Filled
    }

    private final Matrix4 projection = new Matrix4();
    private ShapeType type;

    /** setProjectionMatrix */
    public void b(Matrix4 m) {
        projection.set(m);
    }

    /** begin(type) */
    public void a(ShapeType type) {
        if (this.type != null) throw new IllegalStateException("Call end() before beginning a new shape batch.");
        this.type = type;
    }

    /** end() */
    public void d() {
        check();
        type = null;
    }

    /** circle(x, y, radius) */
    public void a(float x, float y, float radius) {
        check();
    }

    /** triangle(x1, y1, x2, y2, x3, y3, c1, c2, c3) */
    public void a(float x1, float y1, float x2, float y2, float x3, float y3, b c1, b c2, b c3) {
        check();
    }

    /** rect(x, y, width, height, c1, c2, c3, c4) */
    public void a(float x, float y, float w, float h, b c1, b c2, b c3, b c4) {
        check();
    }

    /** rect(x, y, width, height) */
    public void b(float x, float y, float w, float h) {
        check();
    }

    private void check() {
        if (type == null) throw new IllegalStateException("begin must be called first.");
    }

    public ShapeType getCurrentType() {
        return type;
    }
}
