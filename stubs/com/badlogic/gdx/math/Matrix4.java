// Stand-in for libGDX (com.badlogic.gdx.math.Matrix4): written for this project, not libGDX's code.
package com.badlogic.gdx.math;

/** 4x4 matrix, column-major like GL: element (row r, column c) is val[c * 4 + r]. */
public class Matrix4 {
    public final float[] val = new float[16];

    public Matrix4() {
        idt();
    }

    public Matrix4 idt() {
        java.util.Arrays.fill(val, 0);
        val[0] = val[5] = val[10] = val[15] = 1;
        return this;
    }

    public Matrix4 set(Matrix4 m) {
        System.arraycopy(m.val, 0, val, 0, 16);
        return this;
    }

    public Matrix4 setToOrtho(float left, float right, float bottom, float top, float near, float far) {
        idt();
        val[0] = 2 / (right - left);
        val[5] = 2 / (top - bottom);
        val[10] = -2 / (far - near);
        val[12] = -(right + left) / (right - left);
        val[13] = -(top + bottom) / (top - bottom);
        val[14] = -(far + near) / (far - near);
        return this;
    }

    /** View matrix of an eye at pos looking along dir with the given up vector. */
    public Matrix4 setToLookAt(j pos, float[] dir, float[] up) {
        float[] z = norm(dir.clone()), x = norm(cross(z, up)), y = norm(cross(x, z));
        float[] p = {pos.a, pos.b, pos.c};
        idt();
        for (int c = 0; c < 3; c++) {
            val[c * 4] = x[c];
            val[c * 4 + 1] = y[c];
            val[c * 4 + 2] = -z[c];
        }
        val[12] = -dot(x, p);
        val[13] = -dot(y, p);
        val[14] = dot(z, p);
        return this;
    }

    /** this = this * m */
    public Matrix4 mul(Matrix4 m) {
        float[] r = new float[16];
        for (int c = 0; c < 4; c++)
            for (int row = 0; row < 4; row++) {
                float s = 0;
                for (int k = 0; k < 4; k++) s += val[k * 4 + row] * m.val[c * 4 + k];
                r[c * 4 + row] = s;
            }
        System.arraycopy(r, 0, val, 0, 16);
        return this;
    }

    /** Inverts in place (Gauss-Jordan); a singular matrix throws. */
    public Matrix4 inv() {
        float[] m = val.clone(), r = new Matrix4().val;
        for (int c = 0; c < 4; c++) {
            int p = c;
            for (int row = c + 1; row < 4; row++) if (Math.abs(m[c * 4 + row]) > Math.abs(m[c * 4 + p])) p = row;
            // A zero pivot throws ArithmeticException here, while libGDX's inv() throws a plain
            // RuntimeException when the determinant is zero; a catch of RuntimeException takes
            // both.
            if (m[c * 4 + p] == 0) throw new ArithmeticException("non-invertible matrix");
            swapRows(m, c, p);
            swapRows(r, c, p);
            float d = m[c * 4 + c];
            for (int k = 0; k < 4; k++) {
                m[k * 4 + c] /= d;
                r[k * 4 + c] /= d;
            }
            for (int row = 0; row < 4; row++) {
                float f = m[c * 4 + row];
                if (row == c || f == 0) continue;
                for (int k = 0; k < 4; k++) {
                    m[k * 4 + row] -= f * m[k * 4 + c];
                    r[k * 4 + row] -= f * r[k * 4 + c];
                }
            }
        }
        System.arraycopy(r, 0, val, 0, 16);
        return this;
    }

    private static void swapRows(float[] m, int r1, int r2) {
        for (int k = 0; k < 4; k++) {
            float t = m[k * 4 + r1];
            m[k * 4 + r1] = m[k * 4 + r2];
            m[k * 4 + r2] = t;
        }
    }

    private static float[] cross(float[] u, float[] v) {
        return new float[] {u[1] * v[2] - u[2] * v[1], u[2] * v[0] - u[0] * v[2], u[0] * v[1] - u[1] * v[0]};
    }

    private static float dot(float[] u, float[] v) {
        return u[0] * v[0] + u[1] * v[1] + u[2] * v[2];
    }

    private static float[] norm(float[] v) {
        float len = (float) Math.sqrt(dot(v, v));
        if (len != 0) for (int k = 0; k < 3; k++) v[k] /= len;
        return v;
    }
}
