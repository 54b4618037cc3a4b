// Stand-in for libGDX (com.badlogic.gdx.math.collision.BoundingBox): written for this project, not libGDX's code.
package com.badlogic.gdx.math.k;

public class a_2 {
}
