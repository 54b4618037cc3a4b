// Stand-in for libGDX (com.badlogic.gdx.physics.box2d.Filter): written for this project, not libGDX's code.
package com.badlogic.gdx.physics.box2d;

/** The real name; the state (a, b) lives in e. */
public class Filter extends e {
    void copyTo(org.jbox2d.dynamics.Filter target) {
        target.categoryBits = a & 0xFFFF;
        target.maskBits = b & 0xFFFF;
        target.groupIndex = 0;
    }

    void copyFrom(org.jbox2d.dynamics.Filter source) {
        a = (short) source.categoryBits;
        b = (short) source.maskBits;
    }
}
