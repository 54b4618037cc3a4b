/*
 * Holds at most one Token for an inventory grid, alongside a background and a count label. setItem
 * attaches a token and clearItem detaches it, while refreshLabel re-syncs the count text after a
 * token's count changes, as InventoryGrid does after merging or removing. The count is shown only
 * for tokens in MODE_OFF or MODE_AUTO.
 */
package com.fendario.starbox.inventory;

import a.a.a.v.a.e;
import a.a.a.v.a.k.b;
import a.a.a.v.a.k.c;

import com.fendario.starbox.AssetRegistry;
import com.fendario.starbox.GameScreen;
import com.fendario.starbox.Mode;
import com.fendario.starbox.Token;

public class InventorySlot extends e {
    private b background;
    public Token item;
    private c countLabel;

    public InventoryGrid grid;

    public InventorySlot(float x, float y, float w, float h) {
        background = new b(AssetRegistry.getEntry("iface_inventorySlot").region);
        b(background);
        background.a(a.a.a.t.b.a("#DC143C"));
        background.d(w, h);
        background.c(-w / 2f, -h / 2f);
        c(x, y);

        c.a_2 style = new c.a_2(AssetRegistry.getFont(), a.a.a.t.b.e);
        countLabel = new c("0", style);
        b(countLabel);
        countLabel.i(GameScreen.uiScale * 0.5f);
        countLabel.d(w, 10);
        countLabel.c(1);
        countLabel.c(-countLabel.z() / 2f, -h / 2f / 1.2f);
        countLabel.b(false);

        // The slot starts empty; InventoryGrid treats a null item as free space.
        item = null;
    }

    /**
     * Does nothing on an empty slot, so repeated calls are harmless.
     */
    public void clearItem() {
        if (item != null) {
            c(item.icon);
            item = null;
        }
    }

    public void refreshLabel() {
        // Starts false so an empty slot, or a token in any other mode, hides the count.
        boolean vis = false;
        if (item != null) {
            item.icon.c(-item.icon.z() / 2f, -item.icon.o() / 2f);
            countLabel.a(String.valueOf(item.count));

            if (item.mode == Mode.MODE_OFF || item.mode == Mode.MODE_AUTO) {
                vis = true;
            }
        }
        countLabel.b(vis);
    }

    /**
     * Colour changes go only to the background, not the label or icon.
     */
    @Override
    public void a(a.a.a.t.b color) {
        background.a(color);
    }

    public void setItem(Token item) {
        // A null token is ignored, leaving any current item in place.
        if (item != null) {
            this.item = item;
            b(item.icon);
            item.icon.c(-item.icon.z() / 2f, -item.icon.o() / 2f);
            countLabel.b(item.mode == Mode.MODE_OFF || item.mode == Mode.MODE_AUTO);
            countLabel.a(String.valueOf(item.count));
        }
    }
}
