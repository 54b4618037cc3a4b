// Stand-in for libGDX (com.badlogic.gdx.physics.box2d.BodyDef): written for this project, not libGDX's code.
package com.badlogic.gdx.physics.box2d;

/** Fields: a type, b position. */
public class BodyDef {
    public enum BodyType { StaticBody, KinematicBody, DynamicBody }

    public BodyType a = BodyType.StaticBody;
    public final com.badlogic.gdx.math.i b = new com.badlogic.gdx.math.i();
}
