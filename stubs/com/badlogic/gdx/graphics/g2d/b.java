// Stand-in for libGDX (com.badlogic.gdx.graphics.g2d.BitmapFont): written for this project, not libGDX's code.
package com.badlogic.gdx.graphics.g2d;

/** Reads an AngelCode text .fnt: its line height and its page image (loaded from the .fnt's folder). */
public class b {
    private float lineHeight;
    private a.a.a.t.n page;

    public b(a.a.a.s.a_2 fontFile) {
        for (String line : fontFile.readString().split("\r?\n")) {
            if (line.startsWith("common ")) lineHeight = Float.parseFloat(value(line, "lineHeight"));
            else if (line.startsWith("page ") && page == null)
                page = new a.a.a.t.n(fontFile.parent().child(value(line, "file")));
        }
        if (page == null) throw new RuntimeException("Invalid font file (no page): " + fontFile.h());
    }

    /** The value of key=value or key="value" in an .fnt line. */
    private static String value(String line, String key) {
        int k = line.indexOf(" " + key + "=");
        if (k < 0) throw new RuntimeException("Invalid font file, missing " + key + ": " + line);
        String v = line.substring(k + key.length() + 2);
        if (v.startsWith("\"")) return v.substring(1, v.indexOf('"', 1));
        int end = v.indexOf(' ');
        return end < 0 ? v.trim() : v.substring(0, end);
    }
}
