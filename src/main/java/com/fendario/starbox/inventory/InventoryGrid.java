package com.fendario.starbox.inventory;

import com.badlogic.gdx.utils.a_2;
import com.fendario.starbox.Token;

public class InventoryGrid {
    private InventoryGrid parent;
    public a_2<InventorySlot> slots;
    public int columns, rows;

    public InventoryGrid(int columns, int rows) {
        slots = new a_2<InventorySlot>(columns);
        new GridBinder(this);
        this.columns = columns;
        this.rows = rows;
    }

    public void setParent(InventoryGrid parent){
        this.parent = parent;
    }

    /**
     * Expects slot.item to be non-null; the slot is cleared once its count reaches zero or below.
     */
    public void removeOne(InventorySlot slot){
        slot.item.count--;
        if (slot.item.count <= 0){
            int slotID = slots.b(slot, true);
            slots.b(slotID).clearItem();
        }
        slot.refreshLabel();

    }

    /**
     * Merges the item into every slot whose token has the same itemId, capped at that token's
     * maxCount. Any remainder goes to the first empty slot, then to the parent grid.
     */
    public boolean addItem(Token item) {
        boolean added = false;
        int emptyIndex = -1;

        for (int i = 0; i < slots.b_3; i++) {
            Token slotToken = slots.b(i).item;

            //if the slot is empty and we are yet to find an empty slot, save its index
            if (emptyIndex == -1 && slotToken == null)
                emptyIndex = i;

            //if the slot contains an item, check if the item types are the same, if they are, merge them
            if (slotToken != null) {
                //is it the same item?
                if (slotToken.itemId == item.itemId) {
                    slotToken.count += item.count;
                    item.count = 0;
                    //whatever exceeds the slot's limit stays in the incoming item
                    if (slotToken.count > slotToken.maxCount){
                        // Example: slot count 8, maxCount 10, incoming 5 gives a slot of 10 and 3 left
                        // over.
                        item.count = slotToken.count - slotToken.maxCount;
                        slotToken.count = slotToken.maxCount;

                        added = false;
                    } else {
                        added = true;
                    }

                    slots.b(i).refreshLabel();
                }
            }
        }
        if (emptyIndex != -1 && item.count > 0) {
            slots.b(emptyIndex).setItem(item);
            added = true;
        }

        if (!added && parent != null){
            added = parent.addItem(item);
        }
        System.out.println(item.count + " count");
        return added;
    }

}
