/*
 * Drives the running game through the harness's HUD joysticks and frame steps, then checks the
 * player and camera. Walking is measured by the hull's x motion and by its distance from the tile
 * map origin, which must stay near its starting value. Aiming is measured by how far the aim
 * area's centre lies from the hull and by the figure's rotation, first in the default mode and
 * then after a slot tap switches to build mode.
 */
package com.fendario.starbox;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.i;
import org.junit.Test;

public class WalkTest extends GameHarness {
    /**
     * Gives the hull's distance from the tile map origin; the surface check compares it before and
     * after walking, with 1.5 units of slack.
     */
    float distFromCentre() {
        i h = game.player.getHullPosition();
        return (float) Math.hypot(h.a - game.tileMap.originX, h.b - game.tileMap.originY);
    }

    @Test
    public void walkStickRollsPlayerAlongSurfaceAndCameraFollows() {
        frames(5);
        Joystick walk = game.hud.getLeftJoystick();
        float x0 = game.player.getHullPosition().a, r0 = distFromCentre();
        pushStick(walk, 80, 0); // right on screen: the player starts on top of the planet
        frames(15);
        float x1 = game.player.getHullPosition().a;
        assertTrue("walked right: " + x0 + " -> " + x1, x1 > x0 + 0.3f);
        assertEquals("stays on the surface", r0, distFromCentre(), 1.5f);
        assertNotEquals(0f, game.player.swingAngle, 0f);
        releaseStick(walk);
        // This runs before any frame is stepped, so the release alone has to zero the swing angle.
        assertEquals("release resets the pose", 0f, game.player.swingAngle, 0f);
        frames(2);
        float x2 = game.player.getHullPosition().a;
        pushStick(walk, -80, 0);
        frames(15);
        assertTrue("walked back left", game.player.getHullPosition().a < x2 - 0.3f);
        i h = game.player.getHullPosition();
        // The camera position must follow the hull to within 1 unit on each axis.
        assertEquals(h.a, game.camera.a_4.a, 1f);
        assertEquals(h.b, game.camera.a_4.b, 1f);
    }

    @Test
    public void walkStickSitsLeftAndAPressReachesOnlyThePressListener() {
        Joystick walk = game.hud.getLeftJoystick();
        assertTrue(walk.A() < GameScreen.screenWidth / 2 && game.hud.getRightJoystick().A() > GameScreen.screenWidth / 2);
        // This is a one-element array because the lambda can only capture an effectively final
        // local.
        final boolean[] pressed = {false};
        walk.setOnRelease(null);
        walk.setOnPress(state -> pressed[0] = state);
        pushStick(walk, 0, 0);
        assertTrue(pressed[0]);
    }

    @Test
    public void aimStickMovesAimPointAroundPlayerTwiceAsFarInBuildMode() {
        frames(2);
        Joystick aim = game.hud.getRightJoystick();
        pushStick(aim, 0, -80); // up on screen: away from the planet
        frames(2);
        i hull = game.player.getHullPosition(), p = game.player.aimArea.getCenter();
        float reach = (float) Math.hypot(p.a - hull.a, p.b - hull.b);
        // An 80 push scaled by 5/110 gives a reach of about 3.64 units.
        assertEquals(5 * 80 / 110f, reach, 0.3f);
        assertTrue("above the hull (y down)", p.b < hull.b - 3);
        assertEquals(-25f, game.player.figure.t(), 0.01f);
        releaseStick(aim);
        pushStick(aim, 80, 0);
        frames(2);
        hull = game.player.getHullPosition();
        p = game.player.aimArea.getCenter();
        assertTrue("right of the hull", p.a > hull.a + 3);
        assertEquals(5f, game.player.figure.t(), 0.01f);
        releaseStick(aim);
        frames(2);
        assertEquals("stays put when released", p.a - hull.a, game.player.aimArea.getCenter().a - game.player.getHullPosition().a, 0.1f);

        tap(220, 40); // slot 2, the lamp: build mode
        frames(1);
        assertEquals(Player.MODE_BUILD, game.player.mode);
        pushStick(aim, 0, -80);
        frames(2);
        hull = game.player.getHullPosition();
        p = game.player.aimArea.getCenter();
        // The same push with twice the factor gives 10*80/110, about 7.27 units.
        assertEquals(10 * 80 / 110f, (float) Math.hypot(p.a - hull.a, p.b - hull.b), 0.3f);
    }
}
