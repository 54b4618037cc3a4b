// Stand-in for libGDX (com.badlogic.gdx.physics.box2d.Box2DDebugRenderer, obfuscated name b): written for this project, not libGDX's code.
package com.badlogic.gdx.physics.box2d;

/** Debug renderer: the project only constructs it; it draws nothing. */
public class b {
}
