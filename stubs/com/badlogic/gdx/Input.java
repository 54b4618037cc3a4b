// Stand-in for libGDX (com.badlogic.gdx.Input): written for this project, not libGDX's code.
package com.badlogic.gdx;

public interface Input {
    void a(InputProcessor processor); // setInputProcessor

    InputProcessor getInputProcessor();
}
