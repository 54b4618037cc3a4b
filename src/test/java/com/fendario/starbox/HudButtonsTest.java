/*
 * Drives the HUD's buttons by tapping fixed screen pixels and checks what each one switches. The
 * drone button shows two further buttons, the research-drone button shows the drone's inventory
 * panel, the constructor button swaps the root group for the builder panel, the research button
 * cycles the drill radius, and the jump and use buttons set player flags. Private buttons are
 * reached through InventoryTest.field.
 */
package com.fendario.starbox;

import static org.junit.Assert.*;
import static com.fendario.starbox.InventoryTest.field;

import android.view.MotionEvent;
import org.junit.Test;

public class HudButtonsTest extends GameHarness {
    @Test
    public void droneResearchDroneAndConstructorButtons() {
        a.a.a.v.a.b researchDrone = (a.a.a.v.a.b) field(game.hud, "researchDroneButton");
        a.a.a.v.a.b constructor = (a.a.a.v.a.b) field(game.hud, "constructorModeButton");
        GameScreen hud = game.hud;
        tap(300, 650); // drone button
        assertTrue(researchDrone.C() && constructor.C());
        tap(400, 652); // research-drone button
        assertTrue(hud.toggleGroup.C());
        // The drone grid has 15 slots, and its last slot, index 14, is tied to toggleGroup.
        assertEquals(15, game.player.getDrone().getGrid().slots.b_3);
        assertSame(hud.toggleGroup, game.player.getDrone().getGrid().slots.b(14).s());
        tap(400, 652);
        assertFalse(hud.toggleGroup.C());
        // constructor button, left of the "GAME IN DEVELOPMENT" plate that covers its middle
        tap(465, 652);
        assertTrue(hud.builderGroup.C() && !hud.rootGroup.C());
        tap(1212, 48); // the builder panel's close button
        assertTrue(!hud.builderGroup.C() && hud.rootGroup.C());
        tap(300, 650);
        assertFalse(researchDrone.C() || constructor.C());
    }

    @Test
    public void researchButtonCyclesDrillRadius() {
        a.a.a.v.a.k.c label = ((SpriteActor) field(game.hud, "researchButton")).overlay;
        assertEquals("1", label.getText());
        // Starting from 1, each tap moves the radius on by one and wraps from 3 back to 1.
        for (int radius : new int[] {2, 3, 1}) {
            tap(980, 650);
            assertEquals(String.valueOf(radius), label.getText());
            assertEquals(radius, game.player.aimArea.getRadius(), 0);
        }
    }

    /**
     * Distance from the planet's origin to the player body, used as the height above the centre.
     */
    float height() {
        com.badlogic.gdx.math.Vector2 p = game.player.player.d();
        return (float) Math.hypot(p.a - game.tileMap.originX, p.b - game.tileMap.originY);
    }

    @Test
    public void jumpAndUseButtonsReachThePlayer() {
        // Waits up to 30 frames for the jumping flag, which this test treats as true while the
        // player stands on the ground.
        for (int i = 0; i < 30 && !game.player.jumping; i++) frames(1); // lands
        frames(3);
        assertTrue(game.player.jumping); // on the ground
        float ground = height();
        tap(1150, 370); // jump button
        // The flag drops as soon as the tap lands; six frames later the body must be more than one
        // unit higher.
        assertFalse(game.player.jumping);
        frames(6);
        assertTrue(height() > ground + 1);
        touch(MotionEvent.ACTION_DOWN, 130, 370); // use button
        assertTrue(game.player.placeRequested);
        touch(MotionEvent.ACTION_UP, 130, 370);
        assertFalse(game.player.placeRequested);
    }
}
