package com.fendario.starbox;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import com.badlogic.gdx.math.Vector2;
import org.junit.Test;

public class StationTest extends GameHarness {
    /** Opens the builder panel (constructor button, left of the label over it) and picks a slot. */
    private void choose(float slotX) {
        tap(465, 652);
        frames(1);
        tap(slotX, 150);
        frames(1);
    }

    /** Drags the aim stick so the aim lands on world (x, y); the view is unrotated in the station. */
    private void aim(float x, float y) {
        Vector2 hull = game.player.getHullPosition();
        pushStick(game.hud.getRightJoystick(), (x - hull.a) * 11, (y - hull.b) * 11);
        frames(2);
    }

    private void use() {
        touch(MotionEvent.ACTION_DOWN, 130, 370);
        frames(2);
        touch(MotionEvent.ACTION_UP, 130, 370);
        releaseStick(game.hud.getRightJoystick());
        frames(1);
    }

    /**
     * Jumps peak about 5 units and the aim reaches 10, while the plate floats 56 above the ground:
     * the station is out of reach by touch, so the player is set down inside it.
     */
    private void enterStation(float x) {
        game.player.player.a(new Vector2(x, -82f), 0f);
        game.player.player.a(new Vector2(0, 0));
        frames(6);
    }

    private static void assertAt(float x, float y, Vector2 v) {
        assertEquals(x, v.a, 0.01f);
        assertEquals(y, v.b, 0.01f);
    }

    @Test
    public void buildsFoundationBaseAndEntranceOnTheStation() {
        LinkController station = (LinkController) game.spaceship.vendingMachine.userData;
        tap(300, 650); // drone button shows the constructor button
        frames(1);
        tap(465, 652);
        frames(1);
        assertTrue(game.hud.builderGroup.C());
        tap(140, 150);
        frames(1);
        assertFalse(game.hud.builderGroup.C());
        assertEquals(Player.MODE_BUILD, game.player.mode);
        assertSame(BuildingDef.FUND, game.player.building);
        aim(game.player.getHullPosition().a + 5, game.player.getHullPosition().b - 9);
        use();
        assertNull("no anchor in reach on the ground", station.types);

        enterStation(52.6f);
        assertEquals("standing on the plate turns the view to its angle", 0f, game.aimAngle, 0f);
        aim(55.5f, -79.25f);
        use();
        assertEquals(Integer.valueOf(0), station.types.b(0));
        assertAt(22.52f, 0f, station.points.b(0));

        choose(344);
        aim(62.6f, -83.3f); // touch the foundation alone first, so it is the anchor kept
        releaseStick(game.hud.getRightJoystick());
        aim(56.5f, -74.25f);
        PhysicsActor fund = game.player.building.anchor;
        assertAt(62.52f, -80f, fund.body.d());
        use();
        LinkController fundLink = (LinkController) fund.userData;
        assertEquals(Integer.valueOf(1), fundLink.types.b(0));
        assertAt(0f, 6f, fundLink.points.b(0));

        choose(548);
        aim(56f, -75f);
        PhysicsActor base = game.player.building.anchor;
        assertAt(62.52f, -74f, base.body.d());
        use();
        LinkController baseLink = (LinkController) base.userData;
        assertEquals(Integer.valueOf(2), baseLink.types.b(0));
        assertAt(-11f, -2f, baseLink.points.b(0));
        assertEquals(0, base.body.b().b(0).b().b & GameScreen2.buildingCategory);
        assertNotEquals(0, base.body.b().b(1).b().b & GameScreen2.buildingCategory);
    }

    @Test
    public void entranceNeedsABaseAndTheNearestSideIsTaken() {
        LinkController station = (LinkController) game.spaceship.vendingMachine.userData;
        tap(300, 650);
        frames(1);
        enterStation(30f);
        choose(548);
        aim(25f, -76.25f); // the entrance's sensor touches the plate only
        assertNull(game.player.building.anchor);
        use();
        assertNull(station.types);

        choose(140);
        aim(27.5f, -79.25f);
        use();
        assertAt(-22.52f, 0f, station.points.b(0));
    }

    @Test
    public void foundationRemovedByItsPanelLeavesTheScreen() {
        tap(300, 650);
        frames(1);
        enterStation(52.6f);
        choose(140);
        aim(55.5f, -79.25f);
        use();
        tap(130, 40); // slot 1: ДРЕЛЬ
        frames(1);
        aimAt(56f, -80f);
        frames(2);
        PhysicsActor fund = game.hoveredBuilding;
        assertAt(62.52f, -80f, fund.body.d());
        assertNotNull(fund.s());
        assertTrue(game.hud.descriptionGroup.C());
        tap(DescriptionTest.BUTTON_X, DescriptionTest.DESCRIPTION_Y);
        frames(60);
        assertNull(fund.s());
    }
}
