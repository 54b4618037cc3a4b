// Stand-in for libGDX (com.badlogic.gdx.graphics.Pixmap, obfuscated name): written for this project, not libGDX's code.
package a.a.a.t;

import com.badlogic.gdx.graphics.Pixmap;

public class l extends Pixmap {
    /** Pixmap.Blending */
    public enum a_2 {
        None, SourceOver
    }

    /** Pixmap.Format: holds the real Format's constants. */
    public static final class c {
        public static final Pixmap.Format RGBA8888 = Pixmap.Format.RGBA8888;
    }

    private a_2 blending = a_2.SourceOver;

    public l(int width, int height, Pixmap.Format format) {
        super(width, height, format);
    }

    /** setBlending */
    public void a(a_2 blending) {
        this.blending = blending;
    }
}
