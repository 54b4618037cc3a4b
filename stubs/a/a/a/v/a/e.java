// Stand-in for libGDX (com.badlogic.gdx.scenes.scene2d.Group): written for this project, not libGDX's code.
// No field or member type named `a` (or b, c, e, f, a_2): it would hide the `a.a.a...` packages in subclasses.
package a.a.a.v.a;

import com.badlogic.gdx.graphics.g2d.Batch;
import java.util.ArrayList;

public class e extends b {
    private final ArrayList<b> children = new ArrayList<>();

    public e() {
    }

    /** addActor: takes the actor from its old parent and appends it (drawn last, hit first). */
    public void b(b actor) {
        attach(actor);
        children.add(actor);
    }

    /** addActorBefore: inserts actor just before actorBefore (behind it). */
    public void a(b actorBefore, b actor) {
        attach(actor);
        int at = children.indexOf(actorBefore);
        children.add(at < 0 ? children.size() : at, actor);
    }

    private void attach(b actor) {
        if (actor.s() != null) actor.s().c(actor);
        actor.setParent(this);
        stageAll(actor, getStage());
    }

    /** removeActor */
    public boolean c(b actor) {
        if (!children.remove(actor)) return false;
        actor.setParent(null);
        stageAll(actor, null);
        return true;
    }

    static void stageAll(b actor, h stage) {
        actor.setStage(stage);
        if (actor instanceof e) for (b child : ((e) actor).children) stageAll(child, stage);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (b child : children.toArray(new b[0])) child.act(delta);
    }

    /** draw: walks the visible children through the a_2 form. */
    @Override
    public void a(Batch batch, float parentAlpha) {
        float alpha = parentAlpha * m().d;
        for (b child : children.toArray(new b[0])) {
            if (child.C()) child.a((com.badlogic.gdx.graphics.g2d.a_2) batch, alpha);
        }
    }

    @Override
    public b hit(float x, float y, boolean onlyTouchable) {
        if (onlyTouchable && getTouchable() == i.disabled) return null;
        if (!C()) return null;
        com.badlogic.gdx.math.Vector2 point = new com.badlogic.gdx.math.Vector2();
        for (int k = children.size() - 1; k >= 0; k--) {
            b child = children.get(k);
            point.a = x;
            point.b = y;
            child.parentToLocal(point);
            b hit = child.hit(point.a, point.b, onlyTouchable);
            if (hit != null) return hit;
        }
        return super.hit(x, y, onlyTouchable);
    }
}
