// Stand-in for libGDX (com.badlogic.gdx.backends.android.AndroidApplicationConfiguration): written for this project, not libGDX's code.
package a.a.a.q.a;

public class c {
    public c() {
    }
}
