/*
 * Checks how the player's energy depends on lifts and how tile light is worked out. The first two
 * tests move the player's body by hand and run frames, reading the bar through reflection on
 * OxygenBar's private fill field and forcing Player's private energy field. The last two build
 * tiles by hand in a grid patch emptied by clearPatch, call CircleCollider.collide or
 * MarsTerrain.lightSpread directly, and read each tile's tint.
 */
package com.fendario.starbox;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.i;
import org.junit.Test;

public class EnergyLightTest extends GameHarness {
    /**
     * Reads the bar's fill actor by reflection because the HUD does not expose it; the tests only
     * compare this value against the full-energy reading, so its unit does not matter.
     */
    float fillWidth() throws Exception {
        java.lang.reflect.Field f = OxygenBar.class.getDeclaredField("fill");
        f.setAccessible(true);
        return ((a.a.a.v.a.b) f.get(game.hud.oxygenBar)).z();
    }

    void moveBall(float x, float y) {
        game.player.player.a(new i(x, y), 0); // the game's own body calls
        game.player.player.a(i.c);
    }

    @Test
    public void energyFallsAwayFromLiftsAndRefillsInsideAndTheBarFollows() throws Exception {
        frames(3);
        // The start position is kept so the body can later be moved back inside the capsule's
        // lift.
        i ball = new i(game.player.player.d().a, game.player.player.d().b);
        assertTrue(game.mainLift.isWithin(game.player.getHullPosition()));
        assertEquals(100, game.player.getEnergy());
        float fullBar = fillWidth();
        assertTrue("lit by the capsule's light", game.player.tint.a > 1f);
        moveBall(ball.a, ball.b - 30); // out into space, away from the capsule
        frames(15);
        assertFalse(game.mainLift.isWithin(game.player.getHullPosition()));
        int low = game.player.getEnergy();
        // Fifteen frames away from every lift must cost at least two points of energy.
        assertTrue("energy " + low, low <= 98);
        // The bar scales linearly with energy: with a full reading of 200 and energy 97, the fill
        // must read 194.
        assertEquals(fullBar * low / 100f, fillWidth(), 0.01f);
        assertTrue("out of the light", game.player.tint.a <= 1f);
        assertSame(game.player.tint, game.player.getDrone().color);
        moveBall(ball.a, ball.b);
        frames(10);
        assertTrue(game.player.getEnergy() > low);
        assertEquals(fullBar * game.player.getEnergy() / 100f, fillWidth(), 0.01f);
        assertEquals(0f, game.hud.bottomQuad.m().d, 0.001f);
    }

    @Test
    public void onceEnergyIsGoneTheReserveFallsAndTheScreenDarkens() throws Exception {
        frames(2);
        moveBall(game.player.player.d().a, game.player.player.d().b - 30); // away from every lift
        java.lang.reflect.Field energy = Player.class.getDeclaredField("energy");
        energy.setAccessible(true);
        // Energy is set just above zero by reflection so it runs out within the next frames, after
        // which the reserve starts to fall.
        energy.setFloat(game.player, 0.1f);
        frames(10);
        assertTrue(game.player.getReserve() < 95);
        assertTrue(game.hud.bottomQuad.m().d > 0.05f); // the darkening follows the reserve a frame late
    }

    /** Empties a patch in the grid's corner (the planet's fills may reach it). */
    void clearPatch() {
        for (int x = 20; x < 70; x++) java.util.Arrays.fill(game.tileMap.grid[x], 20, 70, null);
    }

    /** Builds a tile at grid index (40 + dx, 40 + dy), inside the patch. */
    Tile tile(int dx, int dy) {
        return game.tileMap.createTile(dx - 200, dy - 200, 1, AssetRegistry.getEntry("block_marsUpLayer"), 0);
    }

    @Test
    public void lightNeedsALineWithAtMostOneTileBetweenWhicheverWay() {
        MarsTerrain map = game.tileMap;
        clearPatch();
        // The light sits at grid index (40, 40) and each target is five cells from it. Down and
        // left each have one blocker between, at (0, 3) and (-3, 0), while behind has two, at (2,
        // 0) and (3, 0).
        Tile down = tile(0, 5), left = tile(-5, 0), behind = tile(5, 0);
        tile(3, 0);
        tile(0, 3);
        tile(-3, 0);
        tile(2, 0);
        CircleCollider light = new CircleCollider(8);
        light.setPosition(map.originX - 200, map.originY - 200); // grid index (40, 40)
        light.collide(map);
        // This equals 1.15 minus the squared distance over the squared radius, for distance 5 and
        // radius 8, which is about 0.759. The test expects 0.1 on a tile left dark.
        float lit = 1.15f - 25 / 64f;
        assertEquals("one tile between, steep line", lit, down.tint.a, 0.001f);
        assertEquals("one tile between, walked backwards", lit, left.tint.a, 0.001f);
        assertEquals("two tiles between: dark", 0.1f, behind.tint.a, 0.001f);
        // Index 43 holds the blocker at dx 3, so only the one at dx 2 remains and behind is lit on
        // the next pass.
        map.grid[43][40] = null;
        light.collide(map);
        assertEquals(lit, behind.tint.a, 0.001f);
    }

    @Test
    public void lightSpreadFallsOffPerStepAndStopsAtBrighterTilesAndGaps() {
        MarsTerrain map = game.tileMap;
        clearPatch();
        Tile[] row = new Tile[8];
        // Index 6 is left empty so that tiles 5 and 7 have a gap between them.
        for (int k = 0; k < 8; k++) if (k != 6) row[k] = tile(k, 20);
        int gx = row[0].cellX - map.originX + map.gridOffset, gy = row[0].cellY - map.originY + map.gridOffset;
        map.lightSpread(gx, gy, 1f, 0.25f);
        // Starting at 1 and losing 0.25 per step gives 0.75, 0.5 and 0.25 for tiles 1 to 3. Tiles
        // 4 and 5 keep the 0.1 expected on unlit tiles.
        float[] want = {1f, 0.75f, 0.5f, 0.25f, 0.1f, 0.1f};
        for (int k = 0; k < 6; k++) assertEquals("tile " + k, want[k], row[k].tint.a, 0.001f);
        row[3].tint.set(0.9f, 0.9f, 0.9f, 1);
        // Spreading from tile 5 reaches tile 4 at 0.75. It stops at tile 3, whose 0.9 beats the
        // 0.5 that would arrive, and it cannot cross empty index 6 to reach tile 7.
        map.lightSpread(gx + 5, gy, 1f, 0.25f);
        assertEquals(0.75f, row[4].tint.a, 0.001f);
        assertEquals("brighter tile kept", 0.9f, row[3].tint.a, 0.001f);
        assertEquals("not past the brighter tile", 0.5f, row[2].tint.a, 0.001f);
        assertEquals("not across the gap", 0.1f, row[7].tint.a, 0.001f);
    }
}
