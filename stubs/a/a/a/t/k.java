// Stand-in for libGDX (com.badlogic.gdx.graphics.OrthographicCamera): written for this project, not libGDX's code.
package a.a.a.t;

public class k extends a_2 {
    public float m = 1; // zoom

    public k() {
        h = 0;
    }

    public k(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        h = 0;
        a();
    }

    /** setToOrtho(yDown, w, h): camera centred on (w/2, h/2) times zoom, y down if asked. */
    public void a(boolean yDown, float w, float hgt) {
        up[0] = up[2] = direction[0] = direction[1] = 0;
        up[1] = yDown ? -1 : 1;
        direction[2] = yDown ? 1 : -1;
        a_4.set(m * w / 2, m * hgt / 2, 0);
        viewportWidth = w;
        viewportHeight = hgt;
        a();
    }

    public void a() {
        float w = m * viewportWidth / 2, hh = m * viewportHeight / 2;
        projection.setToOrtho(-w, w, -hh, hh, h, far);
        view.setToLookAt(a_4, direction, up);
        f.set(projection).mul(view);
        invProjectionView.set(f).inv();
    }
}
