/*
 * One AssetRegistry record: region, prefixed key, folder position and optional frames.
 */
package com.fendario.starbox;

public class SpriteEntry
{
    public a.a.a.t.n region;
    public String key;
    public int index;
    public com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.j> frames;
}
