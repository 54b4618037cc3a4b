// Stand-in for libGDX (com.badlogic.gdx.InputProcessor): written for this project, not libGDX's code.
package com.badlogic.gdx;

public interface InputProcessor {
    boolean a(int screenX, int screenY, int pointer, int button); // touchDown

    boolean b(int screenX, int screenY, int pointer, int button); // touchUp

    boolean a(int screenX, int screenY, int pointer); // touchDragged
}
