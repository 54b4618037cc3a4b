// Stand-in for libGDX (com.badlogic.gdx.scenes.scene2d.EventListener): written for this project, not libGDX's code.
package a.a.a.v.a;

public interface d {
    /** Returns true when the event was handled. */
    boolean handle(f event);
}
