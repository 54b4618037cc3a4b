// Stand-in for libGDX (com.badlogic.gdx.Graphics): written for this project, not libGDX's code.
package com.badlogic.gdx;

public interface Graphics {
    int b(); // width in pixels

    int c(); // height in pixels

    float j(); // delta time of the last frame, seconds
}
