/*
 * Checks inventory behaviour. Selecting a slot by touch sets the player's selected slot, building
 * and use-button icon, and dragging moves or merges tokens between the player's grid and the
 * drone's. InventoryGrid.addItem tops stacks up to their 128 cap, then uses an empty slot, then
 * passes the rest to the parent grid. The static field helper reads private state by reflection
 * and is shared with other tests.
 */
package com.fendario.starbox;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import com.fendario.starbox.inventory.InventoryGrid;
import com.fendario.starbox.inventory.InventorySlot;
import java.lang.reflect.Field;
import org.junit.Test;

public class InventoryTest extends GameHarness {
    /** A private field of the game's objects (what the screen shows is not otherwise exposed). */
    static Object field(Object o, String name) {
        // Walks from the runtime class up through its superclasses so that fields declared in a
        // parent are found. The first class that declares the name wins, and a miss at one level
        // just moves on.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (ReflectiveOperationException e) {
            }
        }
        // Failing with the field name turns a renamed field into a visible test failure rather
        // than a null.
        throw new AssertionError(name);
    }

    InventorySlot mine(int i) { return game.player.grid.slots.b(i); }
    InventorySlot drones(int i) { return game.player.getDrone().getGrid().slots.b(i); }

    /**
     * Each token built here carries 128, which the tests treat as the stack cap.
     */
    static Token crust(int count) {
        return new Token("block_marsUpLayer", "КОРА МАРСА", count, 128, Mode.MODE_OFF, 0, "block_marsUpLayer");
    }

    void drag(float x0, float y0, float x1, float y1) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        touch(MotionEvent.ACTION_MOVE, x1, y1);
        touch(MotionEvent.ACTION_UP, x1, y1);
    }

    boolean selected(InventorySlot slot) {
        return ((a.a.a.v.a.b) field(slot, "background")).m().c == 0; // yellow, else #DC143C
    }

    Object useIcon() {
        return ((a.a.a.v.a.k.b) ((SpriteActor) field(game.hud, "controlJoystickButton")).shadowImage).getDrawable();
    }

    @Test
    public void selectMoveAndMergeByTouch() {
        a.a.a.v.a.b drillInHand = (a.a.a.v.a.b) field(game.player, "drill");
        tap(130, 40); // slot 1, the drill
        assertSame(mine(1), game.player.selectedSlot);
        assertTrue(selected(mine(1)) && drillInHand.C());
        assertSame(AssetRegistry.getEntry("item_drill").region, useIcon());
        tap(220, 40); // slot 2, the lamp
        frames(1);
        assertSame(mine(2), game.player.selectedSlot);
        assertTrue(selected(mine(2)) && !selected(mine(1)) && !drillInHand.C());
        assertSame(AssetRegistry.getEntry("building_light").region, useIcon());
        assertSame(BuildingDef.LIGHT, game.player.building);

        tap(300, 650); // drone button
        tap(400, 652); // research-drone button: the drone's panel, its slot 0 at (40, 130)
        Token crust = mine(0).item;
        // Dragging from player slot 0 onto drone slot 0 moves the whole stack and clears both the
        // selection and the chosen building.
        drag(40, 40, 40, 130);
        assertNull(mine(0).item);
        assertSame(crust, drones(0).item);
        assertNull(game.player.selectedSlot);
        assertNull(game.player.building);

        game.player.grid.addItem(crust(120)); // lands in the emptied slot 0
        // The drone's 12 plus these 120 make 132, so the drone stack stops at 128 and the
        // remaining 4 stay in player slot 0.
        drag(40, 40, 40, 130);
        assertEquals(128, crust.count);
        assertEquals(4, mine(0).item.count);
    }

    @Test
    public void tokenWithNoRoomLandsInDroneGrid() {
        Token ore = new Token("block_ironOre", "ЗЕМЛЯ", 1, 128, Mode.MODE_OFF, 5, "block_ironOre");
        // With no matching stack and no empty player slot, the token goes on to the drone's grid.
        assertTrue(game.player.grid.addItem(ore));
        assertSame(ore, drones(0).item);
        assertSame(drones(0), ore.icon.s());
        assertSame(game.hud.toggleGroup, drones(0).s());
    }

    @Test
    public void addItemCapsAtCostThenFillsEmptySlotThenParent() {
        InventoryGrid grid = game.player.grid;
        Token crust = mine(0).item; // 12 of 128
        assertTrue(grid.addItem(crust(100)));
        assertEquals(112, crust.count);
        assertNull(drones(0).item);

        // 112 plus 16 reaches 128, and the leftover 4 fill drone slot 0 as the same token object.
        Token more = crust(20); // 16 fit, 4 go on to the drone
        assertTrue(grid.addItem(more));
        assertEquals(128, crust.count);
        assertSame(more, drones(0).item);
        assertEquals(4, more.count);

        mine(2).clearItem(); // room in the grid itself comes before the parent
        Token extra = crust(10);
        assertTrue(grid.addItem(extra));
        assertSame(extra, mine(2).item);
        assertEquals(4, more.count);

        // With the parent removed, extra rises from 10 to 128 using 118 of the 200. addItem then
        // returns false and leaves 82 on the token.
        grid.setParent(null); // every stack filled, no room, no parent: refused, the rest kept
        Token last = crust(200);
        assertFalse(grid.addItem(last));
        assertEquals(128, extra.count);
        assertEquals(82, last.count);
    }
}
