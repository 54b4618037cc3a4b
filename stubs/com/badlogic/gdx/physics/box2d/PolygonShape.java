// Stand-in for libGDX (com.badlogic.gdx.physics.box2d.PolygonShape): written for this project, not libGDX's code.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

/**
 * Stores a jbox2d polygon, unlike libGDX, which wraps native Box2D; setAsBox and set pass straight
 * to jbox2d.
 */
public class PolygonShape extends Shape {
    private final org.jbox2d.collision.shapes.PolygonShape polygon;

    public PolygonShape() {
        this(new org.jbox2d.collision.shapes.PolygonShape());
    }

    private PolygonShape(org.jbox2d.collision.shapes.PolygonShape polygon) {
        super(polygon);
        this.polygon = polygon;
    }

    /** setAsBox(halfWidth, halfHeight) */
    public void a(float hx, float hy) {
        polygon.setAsBox(hx, hy);
    }

    /** setAsBox(halfWidth, halfHeight, center, angle) */
    public void a(float hx, float hy, Vector2 center, float angle) {
        polygon.setAsBox(hx, hy, new Vec2(center.a, center.b), angle);
    }

    public void set(Vector2[] vertices) {
        Vec2[] v = new Vec2[vertices.length];
        for (int n = 0; n < v.length; n++) v[n] = new Vec2(vertices[n].a, vertices[n].b);
        polygon.set(v, v.length);
    }
}
