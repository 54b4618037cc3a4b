// Stand-in for libGDX (com.badlogic.gdx.Files): written for this project, not libGDX's code.
package com.badlogic.gdx;

public interface Files {
    a.a.a.s.a_2 a(String path); // internal
}
