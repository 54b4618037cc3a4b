package com.fendario.starbox;

import static org.junit.Assert.*;

import org.junit.Test;

public class BuildingTest extends GameHarness {
    /** The tile's light level as seen in the middle of each frame, after the lights have shone. */
    private float[] watchTint(final Tile tile) {
        final float[] seen = new float[1];
        game.rootActor.a(new a.a.a.v.a.a_2() {
            @Override
            public boolean act(float delta) {
                seen[0] = tile.tint.a;
                return false;
            }
        });
        return seen;
    }

    @Test
    public void lampLightsTheGroundItStandsOn() {
        int lights = game.lights.b_3;
        float[] seen = watchTint(aimBuilding(2, 100));
        frames(1);
        assertTrue(seen[0] < 1f);
        pressAction();
        frames(1);
        assertEquals(lights + 1, game.lights.b_3);
        CircleCollider lamp = game.lights.b(lights);
        assertEquals(17f, lamp.getRadius(), 0f);
        assertNotNull(lamp.image.s());
        assertTrue(seen[0] > 1f);
    }

    @Test
    public void transmitterRefillsEnergyInItsRange() {
        // The player stands 13 units from the capsule, out of its lift's reach, and loses energy.
        com.badlogic.gdx.physics.box2d.Body body = game.player.player;
        body.a(body.d().a + 13, body.d().b - 3, body.a());
        frames(15);
        int drained = game.player.getEnergy();
        assertTrue(drained < 100);
        Tile ground = aimBuilding(3, -60);
        pressAction();
        PhysicsActor transmitter = (PhysicsActor) ground.userData;
        Node node = (Node) transmitter.userData;
        assertTrue(game.lifts.a(node, true));
        assertTrue(node.links.a(game.mainLift, true) && game.mainLift.links.a(node, true));
        assertTrue(node.active && node.image.C());
        frames(15);
        assertTrue(game.player.getEnergy() > drained);
        // Switching a lift off switches off the lifts linked to it.
        game.mainLift.setActive(false);
        assertFalse(node.active || node.image.C());
    }

    @Test
    public void liftFreezesThePlayerAndTheWalkStickSteers() {
        Tile ground = aimBuilding(4, 100);
        pressAction();
        PhysicsActor lift = (PhysicsActor) ground.userData;
        Elevator column = (Elevator) lift.userData;
        assertNotNull(column.s());
        // The player steps into the column (walking is another job).
        com.badlogic.gdx.physics.box2d.Body body = game.player.player;
        body.a(lift.A(), lift.B() - 4, body.a());
        frames(3);
        assertTrue(game.player.frozen);
        float startY = body.d().b;
        pushStick(game.hud.getLeftJoystick(), 0, -100);
        frames(10);
        assertTrue(game.player.frozen);
        assertTrue(startY - body.d().b > 0.5f); // steered up the column, away from the planet
        int last = 0;
        for (int k = 0; k < 20; k++) {
            frames(1);
            last = Math.max(last, ((Float) InventoryTest.field(column, "frame")).intValue());
        }
        assertEquals("the column runs through all six frames", 5, last);
    }

    @Test
    public void placementNeedsLineOfSightAndATileBelow() {
        aimBuilding(2, 100);
        assertTrue(game.player.building.interactive);
        // A few blocks between the player and the aim point hide it.
        MarsTerrain map = game.tileMap;
        com.badlogic.gdx.math.Vector2 hull = game.player.getHullPosition(), aim = game.player.getAimPosition();
        int x = (int) ((hull.a + aim.a) / 2) - map.originX + map.gridOffset;
        int y = (int) ((hull.b + aim.b) / 2) - map.originY + map.gridOffset;
        for (int i = 0; i < 6; i++) map.placeTile(x + i % 2, y - 1 + i / 2, AssetRegistry.getEntry("block_marsUpLayer"), 1);
        frames(1);
        assertFalse(game.player.building.interactive);
        int lights = game.lights.b_3;
        pressAction();
        assertEquals(lights, game.lights.b_3);
        // Aimed high in the air, no tile lies within reach below: nothing to stand on.
        pushStick(game.hud.getRightJoystick(), 0, -100);
        frames(2);
        releaseStick(game.hud.getRightJoystick());
        pressAction();
        assertNull(game.player.building.tile);
        assertFalse(game.player.building.interactive);
        assertEquals(lights, game.lights.b_3);
        // Another slot leaves build mode.
        tap(40, 40);
        frames(1);
        assertEquals(Player.MODE_ITEM, game.player.mode);
    }

    @Test
    public void lineWalksLeaveOutTheEndTileAndCellsOffTheGrid() {
        MarsTerrain m = game.tileMap;
        int g = m.gridOffset, top = 0;
        while (m.grid[g][top] == null) top++;
        // Straight down from the sky (a steep line): the surface tile is a hit unless it is the end.
        assertNull(m.firstTileOnLine(g, top - 10, g, top));
        assertSame(m.grid[g][top], m.firstTileOnLine(g, top - 10, g, top + 1));
        assertFalse(m.isLineBlocked(-5, 1, 3, 1));
        assertNull(m.firstTileOnLine(-5, 1, 3, 1));
    }

    @Test
    public void buildingSnapsOntoTheHitTile() {
        Tile ground = aimBuilding(3, 100);
        pressAction();
        PhysicsActor placed = (PhysicsActor) ground.userData;
        assertSame(ground, placed.tile);
        MarsTerrain map = game.tileMap;
        float gx = ground.cellX - map.originX, gy = ground.cellY - map.originY;
        float px = placed.A() - map.originX, py = placed.B() - map.originY;
        assertEquals((float) Math.hypot(gx, gy) + BuildingDef.OXYGEN.height * 0.8f, (float) Math.hypot(px, py), 0.01f);
        assertEquals(Math.atan2(gy, gx), Math.atan2(py, px), 0.001);
    }
}
