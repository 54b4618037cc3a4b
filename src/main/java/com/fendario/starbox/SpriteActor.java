/*
 * Holds one k.b image built from the region and sized width by height with d; overlay and
 * shadowImage stay unset here.
 */
package com.fendario.starbox;

public class SpriteActor extends a.a.a.v.a.e {
    a.a.a.v.a.k.b image;
    a.a.a.v.a.k.c overlay;
    a.a.a.v.a.k.b shadowImage;

    public SpriteActor(final float x, final float y, final float width, final float height, final a.a.a.t.n region) {
        this.image = new a.a.a.v.a.k.b(region);
        this.image.d(width, height);
        this.b(this.image);
        this.b(x, y, width, height);
    }
}
