package com.fendario.starbox;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;
import org.junit.Test;

public class PlaceBlocksTest extends GameHarness {
    Tile at(int x, int y) {
        MarsTerrain m = game.tileMap;
        return m.grid[x - m.originX + m.gridOffset][y - m.originY + m.gridOffset];
    }

    @Test
    public void holdingTheUseButtonPlacesBlocksFromTheCrustStack() {
        frames(10);
        tap(40, 40); // slot 0: КОРА МАРСА
        frames(1);
        Vector2 h = game.player.getHullPosition();
        int x = Math.round(h.a), y = Math.round(h.b);
        while (at(x, y) == null) y++; // the ground below the hull (the planet's top is at -y)
        // aim half a cell above that tile: its free top side is the one facing the aim point
        pushStick(game.hud.getRightJoystick(), (x - h.a) * 22, (y - 0.5f - h.b) * 22);
        frames(2);
        releaseStick(game.hud.getRightJoystick()); // the aim point stays where it was
        frames(1);
        int stack = game.player.grid.slots.b(0).item.count, tiles = game.tileMap.tiles.b_3;
        assertNull(at(x, y - 1));

        touch(android.view.MotionEvent.ACTION_DOWN, 130, 370); // the use button, held for a frame
        frames(1);
        int placed = game.tileMap.tiles.b_3 - tiles;
        a.a.a.v.a.k.c count = (a.a.a.v.a.k.c) InventoryTest.field(game.player.grid.slots.b(0), "countLabel");
        assertEquals("shown while held", String.valueOf(stack - placed), count.getText());
        touch(android.view.MotionEvent.ACTION_UP, 130, 370);

        assertTrue(placed > 0);
        assertEquals(stack - placed, game.player.grid.slots.b(0).item.count);
        assertFalse(game.player.placeRequested); // one request, one frame of placements
        Tile block = at(x, y - 1);
        assertNotNull(block);
        assertEquals("block_marsUpLayer", block.kind.key);
        for (int i = tiles; i < game.tileMap.tiles.b_3; i++) {
            Tile t = game.tileMap.tiles.b(i);
            assertSame(t, at(t.cellX, t.cellY));
            assertNotNull(t.body);
            assertEquals(1, t.body.getFixtureList().b_3);
        }
    }

    @Test
    public void nearestOpenSideChoosesTheFreeSideClosestToTheAimPoint() {
        MarsTerrain m = game.tileMap;
        SpriteEntry crust = AssetRegistry.getEntry("block_marsUpLayer");
        int gx = m.gridOffset, gy = m.gridOffset - 200; // open sky above the planet
        Tile t = m.placeTile(gx, gy, crust, 0);
        int x = t.cellX, y = t.cellY;
        assertEquals(-1, m.nearestOpenSide(x, y, x + 0.2f, y - 0.9f));
        assertEquals(2, m.nearestOpenSide(x, y, x + 0.9f, y + 0.2f));
        assertEquals(-2, m.nearestOpenSide(x, y, x - 0.9f, y + 0.2f));
        assertEquals(-1, m.nearestOpenSide(x, y, x, y)); // a tie goes to the side checked first
        m.placeTile(gx, gy - 1, crust, 0);
        assertEquals(2, m.nearestOpenSide(x, y, x + 0.2f, y - 0.9f)); // a filled side is passed over
        m.placeTile(gx, gy + 1, crust, 0);
        m.placeTile(gx - 1, gy, crust, 0);
        m.placeTile(gx + 1, gy, crust, 0);
        assertEquals(0, m.nearestOpenSide(x, y, x + 0.9f, y + 0.2f));
    }

    @Test
    public void placeTileResquaresANeighbourAndCutsItAgainstItsNewSurroundings() {
        MarsTerrain m = game.tileMap;
        SpriteEntry crust = AssetRegistry.getEntry("block_marsUpLayer");
        int gx = m.gridOffset, gy = m.gridOffset - 200;
        Tile n = m.placeTile(gx, gy, crust, 0);
        m.orientTile(gx, gy); // as the game does after a placement
        m.activateTile(gx, gy);
        assertEquals(180, n.rotation); // alone: the left + below (y-1) pair cuts corner 0
        Object oldFixture = n.body.getFixtureList().get(0);

        m.placeTile(gx - 1, gy, crust, 0);

        // left filled: the right + above (y+1) pair now cuts corner 2 instead
        assertEquals(3, n.vertices.b_3);
        assertEquals(1, n.slopeState);
        assertEquals(0, n.rotation);
        for (Vector2 v : n.vertices) assertFalse(v.a > n.cellX && v.b > n.cellY);
        assertEquals(1, n.body.getFixtureList().b_3);
        assertNotSame(oldFixture, n.body.getFixtureList().get(0));

        m.placeTile(gx + 1, gy, crust, 0); // right filled too: no open pair is left, so no cut
        assertEquals(4, n.vertices.b_3);
        org.jbox2d.dynamics.Fixture body = (org.jbox2d.dynamics.Fixture) InventoryTest.field(n.body.getFixtureList().get(0), "fixture");
        assertEquals("the body is square again", 4, ((org.jbox2d.collision.shapes.PolygonShape) body.getShape()).getVertexCount());
    }
}
