// Stand-in for libGDX (com.badlogic.gdx.graphics.g2d.SpriteBatch): written for this project, not libGDX's code.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;

/** Keeps the state a SpriteBatch has (colour, projection, shader, drawing); draws nothing. */
public class h implements a_2 {
    private final a.a.a.t.b color = new a.a.a.t.b(1, 1, 1, 1);
    private final Matrix4 projection = new Matrix4();
    private ShaderProgram shader;
    private boolean drawing;

    /** setShader */
    public void a(ShaderProgram shader) {
        this.shader = shader;
    }

    /** begin() */
    public void m() {
        if (drawing) throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        drawing = true;
    }

    /** end() */
    public void d() {
        if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        drawing = false;
    }

    /** setProjectionMatrix */
    public void b(Matrix4 m) {
        projection.set(m);
    }

    /** setColor(Color) */
    public void a(a.a.a.t.b c) {
        color.b(c);
    }

    /** setColor(r, g, b, a) */
    public void a(float r, float g, float b, float alpha) {
        color.set(r, g, b, alpha);
    }

    /** draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation) */
    public void a(j region, float x, float y, float ox, float oy, float w, float hgt, float sx, float sy, float rot) {
        checkDrawing();
    }

    /** draw(texture, x, y, width, height) */
    public void a(Texture texture, float x, float y, float w, float hgt) {
        checkDrawing();
    }

    private void checkDrawing() {
        if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
    }
}
