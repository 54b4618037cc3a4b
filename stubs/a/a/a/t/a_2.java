// Stand-in for libGDX (com.badlogic.gdx.graphics.Camera): written for this project, not libGDX's code.
package a.a.a.t;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.j;

public abstract class a_2 {
    public final j a_4 = new j(); // position
    protected final float[] direction = {0, 0, -1}, up = {0, 1, 0};
    protected final Matrix4 projection = new Matrix4(), view = new Matrix4();
    public final Matrix4 f = new Matrix4(); // combined = projection * view
    protected final Matrix4 invProjectionView = new Matrix4();
    public float h = 1, far = 100; // near, far
    public float viewportWidth, viewportHeight;

    /** update(): recomputes the matrices. */
    public abstract void a();

    /** rotate(degrees) around the direction axis (right-handed). */
    public void a(float degrees) {
        double r = Math.toRadians(degrees);
        float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
        float[] d = direction, u = up;
        float dot = d[0] * u[0] + d[1] * u[1] + d[2] * u[2];
        float[] cross = {d[1] * u[2] - d[2] * u[1], d[2] * u[0] - d[0] * u[2], d[0] * u[1] - d[1] * u[0]};
        for (int k = 0; k < 3; k++) u[k] = u[k] * cos + cross[k] * sin + d[k] * dot * (1 - cos);
    }

    /** Screen pixels (origin top-left, y down) to world coordinates, in place; viewport in GL pixels (origin bottom-left). */
    public void unproject(Vector2 v, float vx, float vy, float vw, float vh) {
        float x = v.a - vx, y = a.a.a.g.b.c() - v.b - vy;
        j p = new j().set(2 * x / vw - 1, 2 * y / vh - 1, -1).prj(invProjectionView);
        v.a(p.a, p.b);
    }

    /** World coordinates to screen pixels (origin top-left, y down), in place. */
    public void project(Vector2 v, float vx, float vy, float vw, float vh) {
        j p = new j().set(v.a, v.b, 0).prj(f);
        v.a(vw * (p.a + 1) / 2 + vx, a.a.a.g.b.c() - (vh * (p.b + 1) / 2 + vy));
    }
}
