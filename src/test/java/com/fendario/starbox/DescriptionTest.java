package com.fendario.starbox;

import static org.junit.Assert.*;

import org.junit.Test;

public class DescriptionTest extends GameHarness {
    // The description panel's single button (УБРАТЬ or ИСПОЛЬЗОВАТЬ) and the info panel's two buttons.
    static final float BUTTON_X = 640, DESCRIPTION_Y = 135, INFO_TOP_Y = 20, INFO_LAUNCH_Y = 537;

    @Test
    public void lampRemovedByTouchDropsItsItem() {
        aimBuilding(2, 100);
        pressAction();
        // The aim is lowered onto the lamp.
        for (int dy = -40; dy <= 100 && !(game.hoveredBuilding != null && game.hoveredBuilding.userData instanceof CircleCollider); dy += 10) {
            pushStick(game.hud.getRightJoystick(), 100, dy);
            frames(2);
            releaseStick(game.hud.getRightJoystick());
        }
        PhysicsActor lamp = game.hoveredBuilding;
        assertTrue(game.hud.descriptionGroup.C());
        assertEquals("ФОНАРЬ", game.hud.descriptionLabel.getText());
        CircleCollider light = (CircleCollider) lamp.userData;
        int loose = game.buildings.b_3;
        tap(BUTTON_X, DESCRIPTION_Y);
        assertFalse(game.lights.a(light, true));
        assertNull(lamp.s());
        assertNull(light.image.s());
        Token dropped = (Token) game.buildings.b(loose).userData;
        assertSame(BuildingDef.LIGHT, dropped.data);
        frames(3);
        assertFalse(game.lights.a(light, true));
    }

    @Test
    public void capsulePanelOpensByTouchAndLaunches() {
        frames(2);
        assertEquals("КАПСУЛА", game.hud.descriptionLabel.getText());
        tap(BUTTON_X, DESCRIPTION_Y);
        assertTrue(game.hud.infoGroup.C());
        tap(BUTTON_X, INFO_TOP_Y);
        assertFalse(game.hud.infoGroup.C());
        frames(1);
        tap(BUTTON_X, DESCRIPTION_Y);
        assertTrue(game.hud.infoGroup.C());
        float startY = game.capsule.B();
        tap(BUTTON_X, INFO_LAUNCH_Y);
        assertFalse(game.hud.infoGroup.C());
        // Hidden from 1 s to 7 s after the launch; the capsule moves off from 3 s.
        frames(60);
        assertFalse(game.player.C());
        assertFalse(game.hud.rootGroup.C());
        a.a.a.v.a.e jets = (a.a.a.v.a.e) InventoryTest.field(game.capsule, "jetGroup");
        a.a.a.v.a.b jet = ((java.util.List<a.a.a.v.a.b>) InventoryTest.field(jets, "children")).get(0);
        assertTrue(jets.C() && jet.C());
        frames(160);
        assertTrue(game.player.C());
        assertTrue(game.hud.rootGroup.C());
        assertTrue(game.capsule.B() < startY - 1);
        // The jet effect is not looping: once it has run its 8 s it hides instead of restarting.
        frames(90);
        assertFalse(jet.C());
    }
}
