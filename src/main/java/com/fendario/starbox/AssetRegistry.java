/*
 * Builds a static lookup of sprite entries and one font for the rest of the game. loadAll fills
 * the map from five asset folders. Each key is a folder prefix (block_, iface_, skin_, item_,
 * building_) plus the element's f() value. It then loads the font from fonts/int.fnt. getEntry and
 * getFont only read that state, so loadAll must run before either. BuildingDef.initAll and
 * CapsuleActor look up entries such as building_fund and building_capsule.
 */
package com.fendario.starbox;

import java.util.HashMap;

public class AssetRegistry {
    /**
     * Stays null until loadAll runs, so getEntry before that throws a NullPointerException.
     */
    private static HashMap<String, SpriteEntry> entries;
    private static com.badlogic.gdx.graphics.g2d.b font;

    public static com.badlogic.gdx.graphics.g2d.b getFont() {
        return AssetRegistry.font;
    }

    /**
     * Returns null for a key that was never loaded, as HashMap.get does.
     */
    public static SpriteEntry getEntry(final String key) {
        return AssetRegistry.entries.get(key);
    }

    public static void loadAll() {
        // Each call starts a new map, so calling loadAll again drops every earlier entry and
        // rebuilds all of them.
        AssetRegistry.entries = new HashMap<String, SpriteEntry>();
        final a.a.a.s.a_2[] blockFiles = a.a.a.g.d.a("blocks").d();
        // This first pass only prints h() of each block element and changes no state.
        for (int i = 0; i < blockFiles.length; ++i) {
            System.out.println(blockFiles[i].h());
        }
        for (int i = 0; i < blockFiles.length; ++i) {
            System.out.println(blockFiles[i].e());
            // Block regions are built from h() of the element, while the other four folders pass
            // the element itself.
            final a.a.a.t.n region = new a.a.a.t.n(blockFiles[i].h());
            final SpriteEntry spriteEntry = new SpriteEntry();
            spriteEntry.region = region;
            spriteEntry.key = "block_" + blockFiles[i].f();
            spriteEntry.frames = new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.j>();
            // Only block entries get frames: index 0 is built with (0, 16, 16, 16) and index 1
            // with (0, 0, 16, 16); other entries leave frames null.
            spriteEntry.frames.a(new com.badlogic.gdx.graphics.g2d.j(region, 0, 16, 16, 16));
            spriteEntry.frames.a(new com.badlogic.gdx.graphics.g2d.j(region, 0, 0, 16, 16));
            // index is the position inside this folder's array, so a block and an item can share
            // index 0.
            spriteEntry.index = i;
            // The map key equals spriteEntry.key; if two elements give the same f(), the later one
            // replaces the earlier while keeping its own index.
            AssetRegistry.entries.put("block_" + blockFiles[i].f(), spriteEntry);
            System.out.println(blockFiles[i].f());
        }
        final a.a.a.s.a_2[] interfaceFiles = a.a.a.g.d.a("interface").d();
        for (int i = 0; i < interfaceFiles.length; ++i) {
            final a.a.a.t.n region = new a.a.a.t.n(interfaceFiles[i]);
            final SpriteEntry spriteEntry = new SpriteEntry();
            spriteEntry.region = region;
            spriteEntry.key = "iface_" + interfaceFiles[i].f();
            spriteEntry.index = i;
            AssetRegistry.entries.put("iface_" + interfaceFiles[i].f(), spriteEntry);
            System.out.println(interfaceFiles[i].f());
        }
        final a.a.a.s.a_2[] skinFiles = a.a.a.g.d.a("skin").d();
        for (int i = 0; i < skinFiles.length; ++i) {
            final a.a.a.t.n region = new a.a.a.t.n(skinFiles[i]);
            final SpriteEntry spriteEntry = new SpriteEntry();
            spriteEntry.region = region;
            spriteEntry.key = "skin_" + skinFiles[i].f();
            spriteEntry.index = i;
            AssetRegistry.entries.put("skin_" + skinFiles[i].f(), spriteEntry);
            System.out.println(skinFiles[i].f());
        }
        final a.a.a.s.a_2[] itemFiles = a.a.a.g.d.a("items").d();
        for (int i = 0; i < itemFiles.length; ++i) {
            final a.a.a.t.n region = new a.a.a.t.n(itemFiles[i]);
            final SpriteEntry spriteEntry = new SpriteEntry();
            spriteEntry.region = region;
            spriteEntry.key = "item_" + itemFiles[i].f();
            spriteEntry.index = i;
            AssetRegistry.entries.put("item_" + itemFiles[i].f(), spriteEntry);
            System.out.println(itemFiles[i].f());
        }
        final a.a.a.s.a_2[] buildingFiles = a.a.a.g.d.a("buildings").d();
        for (int i = 0; i < buildingFiles.length; ++i) {
            final a.a.a.t.n region = new a.a.a.t.n(buildingFiles[i]);
            final SpriteEntry spriteEntry = new SpriteEntry();
            spriteEntry.region = region;
            spriteEntry.key = "building_" + buildingFiles[i].f();
            spriteEntry.index = i;
            AssetRegistry.entries.put("building_" + buildingFiles[i].f(), spriteEntry);
            System.out.println(buildingFiles[i].f());
        }
        // Loaded last, so getFont returns null until every folder has been read.
        AssetRegistry.font = new com.badlogic.gdx.graphics.g2d.b(a.a.a.g.d.a("fonts/int.fnt"));
    }
}
