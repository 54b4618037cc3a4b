// Stand-in for libGDX (com.badlogic.gdx.math.Vector3): written for this project, not libGDX's code.
package com.badlogic.gdx.math;

public class j {
    public float a, b, c; // x, y, z

    public j set(float x, float y, float z) {
        a = x;
        b = y;
        c = z;
        return this;
    }

    public j a(Vector2 v, float z) {
        return set(v.a, v.b, z);
    }

    /** prj(matrix): multiplies by the matrix and divides by w. */
    public j prj(Matrix4 m) {
        float[] v = m.val;
        float w = 1f / (a * v[3] + b * v[7] + c * v[11] + v[15]);
        return set((a * v[0] + b * v[4] + c * v[8] + v[12]) * w,
                (a * v[1] + b * v[5] + c * v[9] + v[13]) * w,
                (a * v[2] + b * v[6] + c * v[10] + v[14]) * w);
    }
}
