// Stand-in for libGDX (com.badlogic.gdx.physics.box2d.FixtureDef): written for this project, not libGDX's code.
package com.badlogic.gdx.physics.box2d;

/** Fields: a shape, b friction, c restitution, d density, e isSensor, f filter. */
public class FixtureDef {
    public Shape a;
    public float b = 0.2f;
    public float c;
    public float d;
    public boolean e;
    public final Filter f = new Filter();
}
