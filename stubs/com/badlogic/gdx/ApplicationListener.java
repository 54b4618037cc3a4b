// Stand-in for libGDX (com.badlogic.gdx.ApplicationListener): written for this project, not libGDX's code.
package com.badlogic.gdx;

public interface ApplicationListener {
    void d(); // create

    void e(); // render

    void a(); // dispose
}
