// Stand-in for libGDX (com.badlogic.gdx.graphics.g2d.Batch, obfuscated name): written for this project, not libGDX's code.
package com.badlogic.gdx.graphics.g2d;

public interface a_2 extends Batch {
}
