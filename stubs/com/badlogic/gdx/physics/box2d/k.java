// Stand-in for libGDX (com.badlogic.gdx.physics.box2d.RayCastCallback, obfuscated name k): written for this project, not libGDX's code.
package com.badlogic.gdx.physics.box2d;

/** reportRayFixture(fixture, point, normal, fraction) */
public interface k {
    float a(Fixture fixture, com.badlogic.gdx.math.i point, com.badlogic.gdx.math.i normal, float fraction);
}
