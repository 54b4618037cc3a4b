// Stand-in for libGDX (com.badlogic.gdx.graphics.Texture, obfuscated name): written for this project, not libGDX's code.
package a.a.a.t;

public class n extends com.badlogic.gdx.graphics.Texture {
    /** Texture(String internalPath) */
    public n(String internalPath) {
        super(a.a.a.g.d.a(internalPath));
    }

    public n(a.a.a.s.a_2 file) {
        super(file);
    }
}
