// Stand-in for libGDX (com.badlogic.gdx.physics.box2d.BodyDef, obfuscated name a_2): written for this project, not libGDX's code.
package com.badlogic.gdx.physics.box2d;

public class a_2 extends BodyDef {
    /** BodyDef.BodyType under its obfuscated name: a holder of the real enum's constants. */
    public static final class a_3 {
        public static final BodyDef.BodyType StaticBody = BodyDef.BodyType.StaticBody;
        public static final BodyDef.BodyType KinematicBody = BodyDef.BodyType.KinematicBody;
        public static final BodyDef.BodyType DynamicBody = BodyDef.BodyType.DynamicBody;

        private a_3() {
        }
    }
}
