// Stand-in for libGDX (com.badlogic.gdx.scenes.scene2d.Action): written for this project, not libGDX's code.
package a.a.a.v.a;

public abstract class a_2 {
    protected b actor;

    /** Advances the action; true when it is done. */
    public abstract boolean act(float delta);

    /** Sets the action back to its start (used by forever). */
    public void restart() {
    }

    public void setActor(b actor) {
        this.actor = actor;
    }
}
