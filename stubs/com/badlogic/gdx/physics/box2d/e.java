// Stand-in for libGDX (com.badlogic.gdx.physics.box2d.Filter, obfuscated name e): written for this project, not libGDX's code.
package com.badlogic.gdx.physics.box2d;

/** Collision filter state: a = categoryBits, b = maskBits (16 bits each, as in Box2D; group index is always 0). */
public class e {
    public short a = 0x0001;
    public short b = -1;
}
