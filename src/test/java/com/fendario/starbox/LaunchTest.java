/*
 * Checks the start state. The planet's grid holds over 1000 tiles, all within its radius plus 12
 * cells, and more than 50 of them have bodies. The HUD takes input, the player starts with five
 * items, and a second terrain of radius 30 with seed 7 must also generate over 1000 tiles.
 */
package com.fendario.starbox;

import static org.junit.Assert.*;

import com.fendario.starbox.inventory.InventorySlot;
import org.junit.Test;

public class LaunchTest extends GameHarness {
    @Test
    public void launchGeneratesPlanetHudAndStartingItems() {
        frames(5);
        int tiles = 0, withBodies = 0;
        for (Tile[] column : game.tileMap.grid)
            for (Tile tile : column)
                if (tile != null) {
                    tiles++;
                    if (tile.body != null) withBodies++;
                    float dx = tile.cellX - game.tileMap.originX, dy = tile.cellY - game.tileMap.originY;
                    // Squared distances are compared, so no square root is needed.
                    assertTrue("no tile in the sky", dx * dx + dy * dy <= (game.tileMap.radius + 12) * (game.tileMap.radius + 12));
                }
        assertTrue(tiles > 1000);
        assertTrue(withBodies > 50);
        assertSame(game.hud, a.a.a.g.c.getInputProcessor());
        int items = 0;
        for (InventorySlot slot : game.player.grid.slots) if (slot.item != null) items++;
        assertEquals(5, items);
        MarsTerrain small = new MarsTerrain(0, 0, 30, game.world, a.a.a.t.b.G);
        small.generate(7); // its ores stay inside its 120-cell grid
        assertTrue(small.tiles.b_3 > 1000);
    }
}
