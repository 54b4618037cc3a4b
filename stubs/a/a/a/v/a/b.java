// Stand-in for libGDX (com.badlogic.gdx.scenes.scene2d.Actor): written for this project, not libGDX's code.
// No field or member type named `a` (or b, c, e, f, a_2): it would hide the `a.a.a...` packages in subclasses.
package a.a.a.v.a;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;

public class b {
    /**
     * The stub has no origin setter, so originX and originY stay 0 and rotation and scale act
     * about the bottom-left corner; libGDX's Actor lets setOrigin move that point.
     */
    private float posX, posY, sizeW, sizeH, originX, originY, rotation, scaleX = 1, scaleY = 1;
    private boolean visible = true;
    private final a.a.a.t.b color = new a.a.a.t.b(1, 1, 1, 1);
    private Object userObject;
    private i touchable = i.enabled;
    private e parent;
    private h stage;
    private final ArrayList<a_2> actions = new ArrayList<>();
    final ArrayList<d> listeners = new ArrayList<>();

    public b() {
    }

    // getters: getX, getY, getWidth, getHeight, getRotation, isVisible, getParent, getUserObject, getColor
    public float A() { return posX; }
    public float B() { return posY; }
    public float z() { return sizeW; }
    public float o() { return sizeH; }
    public float t() { return rotation; }
    public boolean C() { return visible; }
    public e s() { return parent; }
    public Object y() { return userObject; }
    public a.a.a.t.b m() { return color; }
    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
    public i getTouchable() { return touchable; }
    public h getStage() { return stage; }

    // setters: setPosition, setSize, setBounds, setColor, setRotation, setScale, setScaleX/Y, setVisible
    public void c(float x, float y) { posX = x; posY = y; }
    public void d(float w, float h) { sizeW = w; sizeH = h; }
    public void b(float x, float y, float w, float h) { c(x, y); d(w, h); }
    public void c(float r, float g, float bl, float al) { color.set(r, g, bl, al); }
    public void d(float degrees) { rotation = degrees; }
    public void e(float scale) { scaleX = scale; scaleY = scale; }
    public void f(float sx) { scaleX = sx; }
    public void g(float sy) { scaleY = sy; }
    public void b(boolean v) { visible = v; }
    public void a(a.a.a.t.b col) { color.b(col); }
    public void a(i t) { touchable = t; }
    public void a(Object o) { userObject = o; }

    /** addAction */
    public void a(a_2 action) {
        action.setActor(this);
        actions.add(action);
    }

    /** clearActions */
    public void j() {
        for (a_2 act : actions) act.setActor(null);
        actions.clear();
    }

    /** addListener */
    public boolean a(d listener) {
        if (listeners.contains(listener)) return false;
        listeners.add(listener);
        return true;
    }

    /** Advances this actor's actions; a finished action is removed. */
    public void act(float delta) {
        for (int k = 0; k < actions.size(); k++) {
            a_2 action = actions.get(k);
            if (action.act(delta)) {
                int at = actions.indexOf(action);
                if (at >= 0) {
                    actions.remove(at);
                    action.setActor(null);
                    if (at <= k) k--;
                }
            }
        }
    }

    // draw: the a_2 form hands on to the Batch form, so overrides of either run.
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        a((Batch) batch, parentAlpha);
    }

    public void a(Batch batch, float parentAlpha) {
    }

    /** The deepest actor at local point (x, y), or null. */
    public b hit(float x, float y, boolean onlyTouchable) {
        if (onlyTouchable && touchable != i.enabled) return null;
        if (!visible) return null;
        return x >= 0 && x < sizeW && y >= 0 && y < sizeH ? this : null;
    }

    public boolean isDescendantOf(b actor) {
        for (b p = this; p != null; p = p.parent) if (p == actor) return true;
        return false;
    }

    /** localToParentCoordinates */
    public Vector2 a(Vector2 v) {
        float lx = (v.a - originX) * scaleX, ly = (v.b - originY) * scaleY;
        if (rotation != 0) {
            double rad = Math.toRadians(rotation);
            float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
            float rx = lx * cos - ly * sin;
            ly = lx * sin + ly * cos;
            lx = rx;
        }
        v.a = lx + originX + posX;
        v.b = ly + originY + posY;
        return v;
    }

    /** parentToLocalCoordinates */
    public Vector2 parentToLocal(Vector2 v) {
        float px = v.a - posX - originX, py = v.b - posY - originY;
        if (rotation != 0) {
            double rad = Math.toRadians(rotation);
            float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
            float rx = px * cos + py * sin;
            py = -px * sin + py * cos;
            px = rx;
        }
        v.a = (scaleX == 0 ? 0 : px / scaleX) + originX;
        v.b = (scaleY == 0 ? 0 : py / scaleY) + originY;
        return v;
    }

    /** localToStageCoordinates */
    public Vector2 b(Vector2 v) {
        for (b p = this; p != null; p = p.parent) p.a(v);
        return v;
    }

    /** screenToLocalCoordinates */
    public Vector2 d(Vector2 v) {
        // With no stage this still converts through the parents, while libGDX's
        // screenToLocalCoordinates returns the point unchanged when the actor has no stage.
        if (stage != null) stage.a(v);
        return e(v);
    }

    /** stageToLocalCoordinates */
    public Vector2 e(Vector2 v) {
        if (parent != null) parent.e(v);
        return parentToLocal(v);
    }

    void setParent(e p) { parent = p; }

    void setStage(h s) { stage = s; }

    /** Hands a touch event to this actor's listeners, then to its ancestors'. */
    void fire(f event) {
        // Only this bubbling pass runs: there is no capture pass from the root down, and nothing
        // stops the event early. libGDX's Actor.fire runs capture listeners first and halts once
        // the event is stopped or cancelled.
        for (b p = this; p != null; p = p.parent) {
            event.listenerActor = p;
            for (d listener : p.listeners.toArray(new d[0])) {
                if (listener.handle(event)) event.handled = true;
            }
        }
    }
}
