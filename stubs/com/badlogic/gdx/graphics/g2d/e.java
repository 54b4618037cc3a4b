// Stand-in for libGDX (com.badlogic.gdx.graphics.g2d.ParticleEffect): written for this project, not libGDX's code.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a libGDX .p effect file: the images under "- Image Path(s) -" (loaded from the images folder) and
 * the duration (the longest "- Duration -" section, ms, 1000 if none). Runs for that long, then is complete.
 */
public class e {
    private final List<a.a.a.t.n> images = new ArrayList<>();
    private float duration = 1000, time, x, y;

    /** load(effectFile, imagesDir) */
    public void a(a.a.a.s.a_2 effectFile, a.a.a.s.a_2 imagesDir) {
        images.clear();
        float longest = -1;
        String section = "";
        float low = -1, high = -1;
        for (String raw : (effectFile.readString() + "\n- end -").split("\r?\n")) {
            String line = raw.trim();
            if (line.startsWith("- ") && line.endsWith(" -")) {
                if (section.equals("Duration")) longest = Math.max(longest, high >= 0 ? high : low);
                section = line.substring(2, line.length() - 2).trim();
                low = high = -1;
            } else if (section.startsWith("Image Path")) {
                if (line.isEmpty()) section = "";
                else images.add(new a.a.a.t.n(imagesDir.child(line.substring(line.replace('\\', '/').lastIndexOf('/') + 1))));
            } else if (section.equals("Duration") && line.startsWith("highMax:")) {
                high = Float.parseFloat(line.substring(8).trim());
            } else if (section.equals("Duration") && line.startsWith("lowMax:")) {
                low = Float.parseFloat(line.substring(7).trim());
            }
        }
        duration = longest >= 0 ? longest : 1000;
        time = 0;
    }

    /** setPosition */
    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** start() */
    public void r() {
        time = 0;
    }

    /** reset() */
    public void q() {
        time = 0;
    }

    /** update(delta seconds) */
    public void a(float delta) {
        time += delta * 1000;
    }

    /** draw(batch): draws nothing. */
    public void a(a_2 batch) {
    }

    /** isComplete() */
    public boolean p() {
        return time >= duration;
    }
}
