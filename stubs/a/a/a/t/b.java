// Stand-in for libGDX (com.badlogic.gdx.graphics.Color): written for this project, not libGDX's code.
package a.a.a.t;

import com.badlogic.gdx.graphics.Color;

/** RGBA colour, components 0..1. The real-named subclass Color is the type of the static colours. */
public class b {
    public float a, b, c, d; // r, g, b, alpha

    public static final Color e = new Color(1, 1, 1, 1); // WHITE
    public static final Color f = new Color(0xbf / 255f, 0xbf / 255f, 0xbf / 255f, 1); // LIGHT_GRAY
    public static final Color g = new Color(0x7f / 255f, 0x7f / 255f, 0x7f / 255f, 1); // GRAY
    public static final Color i = new Color(0, 0, 0, 1); // BLACK
    public static final Color k = new Color(0, 0, 0, 0); // CLEAR
    public static final Color x = new Color(1, 1, 0, 1); // YELLOW
    public static final Color E = new Color(1, 0, 0, 1); // RED
    public static final Color G = new Color(1, 0x7f / 255f, 0x50 / 255f, 1); // CORAL

    public b() {
    }

    public b(float r, float g, float b, float alpha) {
        set(r, g, b, alpha);
    }

    public b set(float r, float g, float b, float alpha) {
        a = r;
        this.b = g;
        c = b;
        d = alpha;
        return this;
    }

    /** set(Color) */
    public b b(b other) {
        return set(other.a, other.b, other.c, other.d);
    }

    /** valueOf("#RRGGBB" or "RRGGBB[AA]") */
    public static b a(String hex) {
        String h = hex.startsWith("#") ? hex.substring(1) : hex;
        float[] v = {0, 0, 0, 1};
        for (int n = 0; n * 2 < h.length() && n < 4; n++) v[n] = Integer.parseInt(h.substring(n * 2, n * 2 + 2), 16) / 255f;
        return new b(v[0], v[1], v[2], v[3]);
    }

    /** The colour packed as RGBA8888. */
    public int rgba8888() {
        return (int) (a * 255) << 24 | (int) (b * 255) << 16 | (int) (c * 255) << 8 | (int) (d * 255);
    }

    @Override
    public String toString() {
        return String.format("%08x", rgba8888());
    }
}
