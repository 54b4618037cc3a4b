// Stand-in for libGDX (com.badlogic.gdx.graphics.glutils.ShaderProgram): written for this project, not libGDX's code.
package com.badlogic.gdx.graphics.glutils;

/** Reads both sources; "compiled" when both were read, are non-empty and each has a "void main". */
public class ShaderProgram {
    /** pedantic */
    public static boolean s = true;
    private final StringBuilder log = new StringBuilder();
    private final boolean compiled;
    private boolean disposed;

    public ShaderProgram(a.a.a.s.a_2 vertexFile, a.a.a.s.a_2 fragmentFile) {
        boolean vertex = check("Vertex", vertexFile), fragment = check("Fragment", fragmentFile);
        compiled = vertex && fragment;
    }

    private boolean check(String kind, a.a.a.s.a_2 file) {
        String source;
        try {
            source = file.readString();
        } catch (RuntimeException ex) {
            log.append(kind).append(" shader: cannot read ").append(file.h()).append(": ").append(ex.getMessage()).append('\n');
            return false;
        }
        if (source.trim().isEmpty() || !source.contains("void main")) {
            log.append(kind).append(" shader ").append(file.h()).append(": no main function\n");
            return false;
        }
        return true;
    }

    /** isCompiled() */
    public boolean r() {
        return compiled;
    }

    /** getLog() */
    public String q() {
        return compiled ? "" : log.toString();
    }

    /** dispose() */
    public void a() {
        disposed = true;
    }
}
