// Stand-in for libGDX (com.badlogic.gdx.physics.box2d.Shape): written for this project, not libGDX's code.
package com.badlogic.gdx.physics.box2d;

/** Holds the jbox2d shape; jbox2d copies it into each fixture created from it. */
public abstract class Shape {
    final org.jbox2d.collision.shapes.Shape shape;

    Shape(org.jbox2d.collision.shapes.Shape shape) {
        this.shape = shape;
    }
}
