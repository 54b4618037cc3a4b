// Stand-in for libGDX (com.badlogic.gdx.files.FileHandle, internal files): written for this project, not libGDX's code.
package a.a.a.s;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/** A path inside the app's assets, read through the Activity's AssetManager. */
public class a_2 {
    private final AssetManager assets;
    private final String path;

    public a_2(AssetManager assets, String path) {
        this.assets = assets;
        String p = path.replace('\\', '/');
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        this.path = p;
    }

    /** list(): the children, in the order the AssetManager gives them. */
    public a_2[] d() {
        try {
            String[] names = assets.list(path);
            a_2[] children = new a_2[names == null ? 0 : names.length];
            for (int i = 0; i < children.length; i++) children[i] = child(names[i]);
            return children;
        } catch (IOException ex) {
            throw new UncheckedIOException("Cannot list asset folder: " + path, ex);
        }
    }

    /** name() */
    public String e() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** nameWithoutExtension() */
    public String f() {
        String name = e();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /** path() */
    public String h() {
        return path;
    }

    public a_2 child(String name) {
        return new a_2(assets, path.isEmpty() ? name : path + "/" + name);
    }

    public a_2 parent() {
        int slash = path.lastIndexOf('/');
        return new a_2(assets, slash < 0 ? "" : path.substring(0, slash));
    }

    public boolean exists() {
        try (InputStream in = assets.open(path)) {
            return true;
        } catch (IOException notAFile) {
            try {
                String[] names = assets.list(path);
                return names != null && names.length > 0;
            } catch (IOException ex) {
                return false;
            }
        }
    }

    /**
     * Failures here throw UncheckedIOException, where libGDX throws its own GdxRuntimeException.
     */
    public InputStream read() {
        try {
            return assets.open(path);
        } catch (IOException ex) {
            throw new UncheckedIOException("Cannot read asset: " + path, ex);
        }
    }

    public byte[] readBytes() {
        try (InputStream in = read()) {
            return in.readAllBytes();
        } catch (IOException ex) {
            throw new UncheckedIOException("Cannot read asset: " + path, ex);
        }
    }

    /**
     * This always decodes as UTF-8, while libGDX's readString() with no argument uses the
     * platform's default charset.
     */
    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return path;
    }
}
