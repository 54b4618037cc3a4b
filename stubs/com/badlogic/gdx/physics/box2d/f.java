// Stand-in for libGDX (com.badlogic.gdx.physics.box2d.FixtureDef, obfuscated name f): written for this project, not libGDX's code.
package com.badlogic.gdx.physics.box2d;

public class f extends FixtureDef {
}
