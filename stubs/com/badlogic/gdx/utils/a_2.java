// Stand-in for libGDX (com.badlogic.gdx.utils.Array, obfuscated name): written for this project, not libGDX's code.
package com.badlogic.gdx.utils;

public class a_2<T> extends Array<T> {
    public a_2() {
    }

    public a_2(int capacity) {
        super(capacity);
    }
}
