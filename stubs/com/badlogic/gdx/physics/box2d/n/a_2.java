// Stand-in for libGDX (a com.badlogic.gdx.physics.box2d.joints JointDef, obfuscated name n.a_2): written for this project, not libGDX's code.
package com.badlogic.gdx.physics.box2d.n;

import com.badlogic.gdx.math.Vector2;

/** Joint definition with its two local anchors (a, b); the project never creates the joint. */
public class a_2 {
    public final Vector2 a = new Vector2();
    public final Vector2 b = new Vector2();
}
