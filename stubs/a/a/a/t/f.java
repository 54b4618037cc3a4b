// Stand-in for libGDX (com.badlogic.gdx.graphics.FPSLogger): written for this project, not libGDX's code.
package a.a.a.t;

/** Counts the frames it is called in and logs the rate once a second of frame time (Gdx.graphics delta). */
public class f {
    private float elapsed;
    private int frames;

    /** log() */
    public void a() {
        frames++;
        elapsed += a.a.a.g.b.j();
        if (elapsed >= 1) {
            android.util.Log.i("FPSLogger", "fps: " + Math.round(frames / elapsed));
            elapsed = 0;
            frames = 0;
        }
    }
}
