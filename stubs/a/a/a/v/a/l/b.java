// Stand-in for libGDX (com.badlogic.gdx.scenes.scene2d.utils.ClickListener): written for this project, not libGDX's code.
// No field or member type named `a`; field names stay clear of the names the project's anonymous subclasses use.
package a.a.a.v.a.l;

public class b extends a.a.a.v.a.g {
    /** A touch that moves further than this from where it went down (local units) is no tap. */
    private static final float TAP_SQUARE = 14;
    private int pressedPointer = -1;
    private float downX, downY;
    private boolean inTapSquare;

    public b() {
    }

    /** touchDown: takes the touch (so its drags and its up follow) unless another pointer holds it. */
    @Override
    public boolean a(a.a.a.v.a.f event, float x, float y, int pointer, int button) {
        if (pressedPointer != -1) return false;
        pressedPointer = pointer;
        downX = x;
        downY = y;
        inTapSquare = true;
        return true;
    }

    /** touchDragged */
    @Override
    public void a(a.a.a.v.a.f event, float x, float y, int pointer) {
        if (pointer == pressedPointer && !isOver(event.getListenerActor(), x, y)) inTapSquare = false;
    }

    /** touchUp: clicked when the touch ends over the listener's actor. */
    @Override
    public void b(a.a.a.v.a.f event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) return;
        boolean over = isOver(event.getListenerActor(), x, y);
        pressedPointer = -1;
        if (over) b(event, x, y);
    }

    /** clicked */
    public void b(a.a.a.v.a.f event, float x, float y) {
    }

    /** Whether local point (x, y) is over the actor, or still within the tap square. */
    public boolean isOver(a.a.a.v.a.b actor, float x, float y) {
        a.a.a.v.a.b hit = actor.hit(x, y, true);
        if (hit != null && hit.isDescendantOf(actor)) return true;
        return inTapSquare && Math.abs(x - downX) < TAP_SQUARE && Math.abs(y - downY) < TAP_SQUARE;
    }
}
