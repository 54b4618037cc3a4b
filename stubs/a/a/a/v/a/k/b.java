// Stand-in for libGDX (com.badlogic.gdx.scenes.scene2d.ui.Image): written for this project, not libGDX's code.
// Takes the size of its texture or region and keeps what it shows; drawing draws nothing.
package a.a.a.v.a.k;

public class b extends a.a.a.v.a.b {
    private final Object drawable;

    public b(a.a.a.t.n texture) {
        drawable = texture;
        if (texture != null) d(texture.getWidth(), texture.getHeight());
    }

    public b(com.badlogic.gdx.graphics.g2d.j region) {
        drawable = region;
        if (region != null) d(region.getRegionWidth(), region.getRegionHeight());
    }

    /** getDrawable: the texture or region the image shows. */
    public Object getDrawable() { return drawable; }
}
