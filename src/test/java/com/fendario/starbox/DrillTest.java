package com.fendario.starbox;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;
import com.fendario.starbox.inventory.InventorySlot;
import org.junit.Test;

public class DrillTest extends GameHarness {
    Tile at(int x, int y) {
        MarsTerrain m = game.tileMap;
        return m.grid[x - m.originX + m.gridOffset][y - m.originY + m.gridOffset];
    }

    /** Row of the first tile below the hull in column x (the planet's top is at -y). */
    int surface(int x) {
        int y = Math.round(game.player.getHullPosition().b);
        while (at(x, y) == null) y++;
        return y;
    }

    int itemCount() {
        int n = 0;
        for (InventorySlot s : game.player.grid.slots) if (s.item != null) n += s.item.count;
        for (InventorySlot s : game.player.getDrone().getGrid().slots) if (s.item != null) n += s.item.count;
        return n;
    }

    @Test
    public void drillingASurfaceTileRemovesItAndPutsItsTokenInTheInventory() {
        frames(10);
        tap(130, 40); // slot 1: ДРЕЛЬ
        frames(1);
        int x = Math.round(game.player.getHullPosition().a), y = surface(x);
        int before = itemCount();
        aimAt(x, y);
        frames(15); // 255 / 20 -> the tile is used up on the 13th held frame
        releaseStick(game.hud.getRightJoystick());
        frames(1);
        assertNull(at(x, y));
        int dropped = game.buildings.b_3; // loose items: one token a drilled tile
        assertTrue(dropped > 0);
        for (int i = 0; i < 30 && itemCount() < before + dropped; i++) frames(1);
        assertEquals(before + dropped, itemCount());
        for (PhysicsActor item : game.buildings) assertTrue(item.destroyed); // picked up, fading out

        int[][] sides = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
        for (int[] d : sides) {
            Tile n = at(x + d[0], y + d[1]);
            if (n == null) continue;
            assertNotNull(n.body);
            assertEquals(1, n.level);
            boolean l = at(n.cellX - 1, n.cellY) == null, r = at(n.cellX + 1, n.cellY) == null;
            boolean u = at(n.cellX, n.cellY - 1) == null, dn = at(n.cellX, n.cellY + 1) == null;
            if ((l || r) && (u || dn)) assertEquals(3, n.vertices.b_3); // an open corner is cut
        }
    }

    @Test
    public void drillingTheGroundUnderATransmitterRemovesItFirst() {
        Tile ground = aimBuilding(3, 50);
        pressAction();
        PhysicsActor transmitter = (PhysicsActor) ground.userData;
        Node node = (Node) transmitter.userData;
        tap(130, 40); // the drill
        frames(1);
        aimAt(ground.cellX, ground.cellY);
        frames(15);
        releaseStick(game.hud.getRightJoystick());
        assertNull(at(ground.cellX, ground.cellY));
        assertTrue(transmitter.destroyed);
        assertNull(ground.userData);
        assertFalse(game.lifts.a(node, true));
    }

    @Test
    public void onlyTilesWithAnOpenSideWearDown() {
        frames(10);
        tap(130, 40);
        frames(1);
        int x = Math.round(game.player.getHullPosition().a) - 2, y = surface(x);
        while (at(x, y + 1) == null || !game.tileMap.isSurrounded(x, y + 1)) y = surface(++x);
        aimAt(x, y + 0.5f); // the surface tile and the enclosed one below are both in range
        frames(6);
        assertTrue(at(x, y).maxAlpha < 255);
        assertEquals(255, at(x, y + 1).maxAlpha);
    }

    @Test
    public void removeTileCutsExposedNeighboursAndGivesBackgroundOnesBodies() {
        MarsTerrain m = game.tileMap;
        SpriteEntry crust = AssetRegistry.getEntry("block_marsUpLayer");
        // A 3x2 block in open sky, built as generate does: a solid row over a background row.
        for (int i = 0; i < 3; i++) {
            m.createTile(i, -200, 1, crust, 0);
            m.createTile(i, -199, -1, crust, 0);
        }
        int gx = m.gridOffset, gy = m.gridOffset - 200;
        for (int i = 0; i < 3; i++) {
            m.orientTile(gx + i, gy);
            m.orientTile(gx + i, gy + 1);
            m.activateTile(gx + i, gy);
        }
        Tile middle = m.grid[gx + 1][gy], under = m.grid[gx][gy + 1];
        assertEquals(4, middle.vertices.b_3);
        assertNull(under.body);
        Object oldFixture = middle.body.getFixtureList().get(0);

        Tile corner = m.grid[gx][gy];
        m.removeTile(corner.cellX, corner.cellY, corner);

        assertNull(m.grid[gx][gy]);
        assertFalse(m.tiles.a(corner, true));
        // left + below (y-1) open now: corner 0 is cut and the fixture rebuilt from the triangle
        assertEquals(3, middle.vertices.b_3);
        assertEquals(1, middle.slopeState);
        assertEquals(180, middle.rotation);
        for (Vector2 v : middle.vertices) assertFalse(v.a < middle.cellX && v.b < middle.cellY);
        assertEquals(1, middle.body.getFixtureList().b_3);
        assertNotSame(oldFixture, middle.body.getFixtureList().get(0));
        // the background tile below the hole becomes solid
        assertNotNull(under.body);
        assertEquals(1, under.level);
    }
}
