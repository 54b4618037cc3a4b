// Stand-in for libGDX (com.badlogic.gdx.Gdx): written for this project, not libGDX's code.
package a.a.a;

public class g {
    public static com.badlogic.gdx.Graphics b;
    public static com.badlogic.gdx.Input c;
    public static com.badlogic.gdx.Files d;
    public static com.badlogic.gdx.graphics.GL20 e;
}
