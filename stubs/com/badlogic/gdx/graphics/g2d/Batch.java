// Stand-in for libGDX (com.badlogic.gdx.graphics.g2d.Batch): written for this project, not libGDX's code.
package com.badlogic.gdx.graphics.g2d;

/** Drawing target handed to actors; the stand-in draws nothing. */
public interface Batch {
}
