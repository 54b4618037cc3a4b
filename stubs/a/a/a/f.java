// Stand-in for libGDX (com.badlogic.gdx.Game): written for this project, not libGDX's code.
package a.a.a;

public class f implements com.badlogic.gdx.ApplicationListener {
    public f() {
    }

    public void a() { // dispose
    }

    public void d() { // create
    }

    public void e() { // render
    }
}
