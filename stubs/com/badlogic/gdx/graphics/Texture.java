// Stand-in for libGDX (com.badlogic.gdx.graphics.Texture): written for this project, not libGDX's code.
package com.badlogic.gdx.graphics;

import java.io.IOException;
import java.io.InputStream;

/** Keeps the image size only: read from a PNG file's IHDR chunk (nothing is decoded) or from a Pixmap. */
public class Texture {
    private final int width, height;

    public Texture(Pixmap pixmap) {
        width = pixmap.getWidth();
        height = pixmap.getHeight();
    }

    protected Texture(a.a.a.s.a_2 file) {
        byte[] head;
        try (InputStream in = file.read()) {
            head = in.readNBytes(24);
        } catch (IOException ex) {
            throw new RuntimeException("Couldn't load file: " + file.h(), ex);
        }
        if (head.length < 24 || (head[0] & 0xff) != 0x89 || head[1] != 'P' || head[2] != 'N' || head[3] != 'G'
                || head[12] != 'I' || head[13] != 'H' || head[14] != 'D' || head[15] != 'R')
            throw new RuntimeException("Couldn't load file: " + file.h() + " (not a PNG)");
        width = intAt(head, 16);
        height = intAt(head, 20);
    }

    private static int intAt(byte[] b, int k) {
        return (b[k] & 0xff) << 24 | (b[k + 1] & 0xff) << 16 | (b[k + 2] & 0xff) << 8 | (b[k + 3] & 0xff);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
