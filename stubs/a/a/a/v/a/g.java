// Stand-in for libGDX (com.badlogic.gdx.scenes.scene2d.InputListener): written for this project, not libGDX's code.
// No field or member type named `a`: project classes extend the ClickListener subclass.
package a.a.a.v.a;

import com.badlogic.gdx.math.Vector2;

public class g implements d {
    @Override
    public boolean handle(f event) {
        Vector2 local = event.listenerActor.e(new Vector2(event.stageX, event.stageY));
        switch (event.type) {
            case touchDown:
                boolean handled = a(event, local.a, local.b, event.pointer, event.button);
                if (handled) event.stage.addTouchFocus(this, event.listenerActor, event.target, event.pointer, event.button);
                return handled;
            case touchUp:
                b(event, local.a, local.b, event.pointer, event.button);
                return true;
            default:
                a(event, local.a, local.b, event.pointer);
                return true;
        }
    }

    /** touchDown, in the listener actor's local coordinates; true asks for the drags and the up. */
    public boolean a(f event, float x, float y, int pointer, int button) {
        return false;
    }

    /** touchUp */
    public void b(f event, float x, float y, int pointer, int button) {
    }

    /** touchDragged */
    public void a(f event, float x, float y, int pointer) {
    }
}
