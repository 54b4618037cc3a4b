// Stand-in for libGDX (com.badlogic.gdx.graphics.GL20): written for this project, not libGDX's code.
package com.badlogic.gdx.graphics;

public interface GL20 {
    void a(float r, float g, float b, float alpha); // glClearColor

    void k(int mask); // glClear
}
