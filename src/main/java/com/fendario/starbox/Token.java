/*
 * A plain record of an item entry: count, max count, mode, item id, extra data, texture name and
 * label. The constructor also builds an icon image from the registry entry for the texture name.
 */
package com.fendario.starbox;

public class Token {
	
	public int count, mode, maxCount, itemId;
	public Object data;
	public String textureName, label;
	public a.a.a.v.a.k.b icon;

	public Token(String textureName, String label, int count, int maxCount, int mode, int itemId, Object data) {
		this.mode = mode;
		this.count = count;
		this.maxCount = maxCount;
		this.itemId = itemId;
		this.data = data;
		this.textureName = textureName;
		this.label = label;
		this.icon = new a.a.a.v.a.k.b(AssetRegistry.getEntry(textureName).region);
		// The icon is 32 units per side scaled by uiScale; at uiScale 2 it is 64.
		this.icon.d(32 * GameScreen.uiScale, 32 * GameScreen.uiScale);
		this.icon.a(a.a.a.v.a.i.disabled);
	}

}
