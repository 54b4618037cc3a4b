// Stand-in for libGDX (com.badlogic.gdx.physics.box2d.CircleShape): written for this project, not libGDX's code.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class CircleShape extends Shape {
    public CircleShape() {
        super(new org.jbox2d.collision.shapes.CircleShape());
    }

    /** setRadius */
    public void a(float radius) {
        shape.m_radius = radius;
    }

    /** setPosition */
    public void a(Vector2 position) {
        ((org.jbox2d.collision.shapes.CircleShape) shape).m_p.set(position.a, position.b);
    }
}
