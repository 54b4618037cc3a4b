package com.fendario.starbox.inventory;

/**
 * For use with InventoryGrid
 */

public class GridBinder extends a.a.a.v.a.l.b {
    /**
     * Each InventoryGrid constructor creates one of these.
     */
    public GridBinder(InventoryGrid grid) {
    }

}
