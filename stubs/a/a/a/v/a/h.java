// Stand-in for libGDX (com.badlogic.gdx.scenes.scene2d.Stage): written for this project, not libGDX's code.
// No field or member type named `a`: project classes extend this one.
package a.a.a.v.a;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;

public class h implements InputProcessor {
    private final com.badlogic.gdx.utils.a0.c viewport;
    private final com.badlogic.gdx.graphics.g2d.h batch;
    private final e root = new e();
    private final ArrayList<Focus> touchFocuses = new ArrayList<>();

    /** A listener that took a touchDown and gets that pointer's drags and its up. */
    private static final class Focus {
        final d listener;
        final b listenerActor, target;
        final int pointer, button;

        Focus(d listener, b listenerActor, b target, int pointer, int button) {
            this.listener = listener;
            this.listenerActor = listenerActor;
            this.target = target;
            this.pointer = pointer;
            this.button = button;
        }
    }

    public h(com.badlogic.gdx.utils.a0.c viewport) {
        this.viewport = viewport;
        this.batch = new com.badlogic.gdx.graphics.g2d.h();
        root.setStage(this);
        if (a.a.a.g.b != null) viewport.update(a.a.a.g.b.b(), a.a.a.g.b.c(), true);
    }

    /** addActor */
    public void a(b actor) {
        root.b(actor);
    }

    /** screenToStageCoordinates (screen pixels, y down) */
    public Vector2 a(Vector2 v) {
        viewport.unproject(v);
        return v;
    }

    /** hit, in stage coordinates */
    public b a(float x, float y, boolean touchable) {
        Vector2 v = root.parentToLocal(new Vector2(x, y));
        return root.hit(v.a, v.b, touchable);
    }

    /** act */
    public void p() {
        root.act(a.a.a.g.b.j());
    }

    /** draw: draws nothing, but walks the actor tree so the draw overrides run. */
    public void s() {
        viewport.getCamera().a();
        if (!root.C()) return;
        batch.m();
        root.a((com.badlogic.gdx.graphics.g2d.a_2) batch, 1f);
        batch.d();
    }

    void addTouchFocus(d listener, b listenerActor, b target, int pointer, int button) {
        touchFocuses.add(new Focus(listener, listenerActor, target, pointer, button));
    }

    /** touchDown */
    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        Vector2 v = a(new Vector2(screenX, screenY));
        b target = a(v.a, v.b, true);
        if (target == null) return false;
        f event = new f(f.Type.touchDown, this, v.a, v.b, pointer, button);
        event.target = target;
        target.fire(event);
        return event.handled;
    }

    /** touchDragged: goes to the listeners that took this pointer's touchDown. */
    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        return toFocuses(f.Type.touchDragged, screenX, screenY, pointer, -1);
    }

    /** touchUp: goes to the listeners that took this pointer's touchDown, then ends their focus. */
    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        return toFocuses(f.Type.touchUp, screenX, screenY, pointer, button);
    }

    private boolean toFocuses(f.Type type, int screenX, int screenY, int pointer, int button) {
        Vector2 v = a(new Vector2(screenX, screenY));
        boolean handled = false;
        for (Focus focus : touchFocuses.toArray(new Focus[0])) {
            if (focus.pointer != pointer) continue;
            if (type == f.Type.touchUp && !touchFocuses.remove(focus)) continue;
            f event = new f(type, this, v.a, v.b, pointer, type == f.Type.touchUp ? button : focus.button);
            event.target = focus.target;
            event.listenerActor = focus.listenerActor;
            if (focus.listener.handle(event)) handled = true;
        }
        return handled;
    }
}
