/*
 * Builds a player figure whose sprite parts hang from hip, knee, shoulder and elbow groups, and
 * creates its physics bodies (hull, player, descriptionBody and a fixture-less sensorBody) in the
 * given World, all inside the constructor. Each frame, update places the hull relative to the
 * player body, pushes the player body toward the given point, moves the aim area and the
 * description and sensor bodies to target's point, recolours every part with tint, and moves
 * energy and reserve. walk, aimArm and turn set limb angles and the shared facingLeft flag, and
 * each reads selectedSlot to pick drill (itemId 2) or plain elbow angles. buildSensors needs
 * building to be set first.
 */
package com.fendario.starbox;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.a_2;
import com.badlogic.gdx.physics.box2d.e;
import com.badlogic.gdx.physics.box2d.f;
import com.fendario.starbox.inventory.InventoryGrid;
import com.fendario.starbox.inventory.InventorySlot;

public class Player extends a.a.a.v.a.e {
    public static int MODE_BUILD = 1;
    public static int MODE_ITEM = 0;
    public boolean frozen;
    public boolean placeRequested;
    /**
     * facingLeft is written by turn and walk and read by walk and aimArm; pendingTurn is set by
     * consumeJump and cleared by the next update that is not frozen.
     */
    private boolean facingLeft, boosting, pendingTurn;
    float armAngle = 0f;
    /**
     * armAngle swings between about -20 and 20 as swingSpeed flips sign; swingAngle is clamped to
     * [-20, 20] after every walk; totalDistance and totalSwing only grow, on walk calls with
     * positive power.
     */
    float swingAngle, swingSpeed = 10f, swingRate = 10f, totalDistance = 0f, totalSwing = 0f;
    private float trailTimer = 0.5f, impulseScale = 15f;
    /**
     * Both meters start at 100 and are never clamped, so a large step can carry them past 100 or
     * below 0.
     */
    private float energy = 100f, reserve = 100f, reserveRate = 32f, energyRate = 8f;
    /**
     * Radius starts at 1 and cycleAimRadius keeps it in 1..3; update moves its centre to target's
     * point every frame.
     */
    public RadiusQuery aimArea = new RadiusQuery(1f);
    private com.badlogic.gdx.math.i cachedPoint;
    public InventoryGrid grid = new InventoryGrid(5, 5);
    public a.a.a.v.a.b topRight, topLeft, bottomRight, bottomLeft;
    /**
     * pivotX sits 3 along x and pivotY 3 along y; applySteering and walk derive push directions
     * from them.
     */
    private a.a.a.v.a.e pivotX, pivotY;
    public a.a.a.v.a.e figure, gridLines, target;
    private Body hull, sensorBody;
    public Body player, descriptionBody;
    private a.a.a.v.a.k.b balloon, leftBalloon, torso, head, leftUpperLeg, leftLowerLeg, rightUpperLeg, rightLowerLeg, rightFoot, leftFoot, leftUpperArm, leftLowerArm, rightUpperArm, rightLowerArm, drill;
    private a.a.a.v.a.e rightShoulder, rightElbow, leftShoulder, leftElbow, leftKnee, rightKnee, leftHip, rightHip;

    private Follower drone;
    public int mode;
    public boolean jumping;
    public InventorySlot selectedSlot;
    public BuildingDef building;
    public a.a.a.t.b tint;
    public a.a.a.v.a.b targetMarker;

    public Player(float w, float h, float x, float y, float extentX, float extentY, World world) {
        new com.badlogic.gdx.math.i();
        new com.badlogic.gdx.math.i();

        // The four corner markers sit at (±extentX, ±extentY).
        b(bottomLeft = new a.a.a.v.a.b());
        bottomLeft.b(-extentX, -extentY, 1f, 1f);
        b(topRight = new a.a.a.v.a.b());
        topRight.b(extentX, extentY, 1f, 1f);
        b(topLeft = new a.a.a.v.a.b());
        topLeft.b(-extentX, extentY, 1f, 1f);
        b(bottomRight = new a.a.a.v.a.b());
        bottomRight.b(extentX, -extentY, 1f, 1f);
        b(pivotX = new a.a.a.v.a.e());
        pivotX.c(3f, 0f);
        b(pivotY = new a.a.a.v.a.e());
        pivotY.c(0f, 3f);

        (gridLines = new a.a.a.v.a.e()).b(false);

        b(gridLines);
        // With v = 50, r = 25, so i runs from -25 to 25: 51 passes, each adding a 50 by 0.05
        // horizontal strip at (-25, i) and a 0.05 by 50 vertical strip at (i, -25), 102 strips in
        // all.
        int v = 50;
        int r = v / 2;
        for (int i = -r; i <= r; i++) {
            a.a.a.v.a.b j = new a.a.a.v.a.k.b(AssetRegistry.getEntry("item_quad").region);
            j.d(r * 2, 0.05f);
            gridLines.b(j);
            j.c(-r, i);

            a.a.a.v.a.b p = new a.a.a.v.a.k.b(AssetRegistry.getEntry("item_quad").region);
            p.d(0.05f, r * 2);
            gridLines.b(p);
            p.c(i, -r);

        }
        figure = new a.a.a.v.a.e();
        // For w = 1 the head is 0.85 wide and 0.85 * 1.7 = 1.445 tall.
        float headSize = w * 0.85f;
        b(figure);
        figure.c(0f, -h / 2f - 0.1f);
        com.badlogic.gdx.graphics.g2d.j j = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("skin_head").region);
        j.a(false, true);
        head = new a.a.a.v.a.k.b(j);
        head.d(headSize, headSize * 1.7f);
        head.c(-head.z() / 2f, -head.o() / 1.5f);
        figure.b(head);
        j = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("skin_balloonLeft").region);
        j.a(false, true);
        leftBalloon = new a.a.a.v.a.k.b(j);
        leftBalloon.d(w * 0.7f, h * 0.9f);
        leftBalloon.c(-w + 0.2f, -h / 2f - 0.2f);
        a(figure, leftBalloon);
        j = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("skin_balloon").region);
        j.a(false, true);
        balloon = new a.a.a.v.a.k.b(j);
        balloon.d(w * 0.7f, h * 0.9f);
        balloon.c(-w + 0.1f, -h / 2f - 0.1f);
        b(balloon);
        a.a.a.v.a.b top = new a.a.a.v.a.b();
        top.d(w * 1.1f, h);
        b(top);
        top.c(-w / 2f, -h / 2f);
        j = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("skin_torso").region);
        j.a(false, true);

        torso = new a.a.a.v.a.k.b(j);
        torso.d(w * 0.98f, h);
        b(torso);
        torso.c(-w / 2f + 0.02f, -h / 2f);

        leftHip = new a.a.a.v.a.e();

        a(torso, leftHip);
        leftHip.c(0f, 0.6f);
        j = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("skin_upperLeftLeg").region);
        j.a(false, true);
        leftUpperLeg = new a.a.a.v.a.k.b(j);
        leftUpperLeg.d(0.6f, 1.3f);
        leftHip.b(leftUpperLeg);
        leftUpperLeg.c(-leftUpperLeg.z() / 2f, 0f);
        // leftThigh is a group with the same 0.6 by 1.3 size as the upper-leg sprite, so the knee
        // placed from its size lands at the bottom of that sprite, 0.2 above its end.
        a.a.a.v.a.e leftThigh = new a.a.a.v.a.e();
        leftThigh.d(0.6f, 1.3f);
        leftHip.b(leftThigh);
        leftThigh.c(-leftThigh.z() / 2f, 0f);
        leftKnee = new a.a.a.v.a.e();
        leftThigh.b(leftKnee);
        leftKnee.c(leftThigh.z() / 2f, leftThigh.o() - 0.2f);
        a.a.a.v.a.b rightTop = new a.a.a.v.a.e();
        rightTop.d(0.6f, 1.3f);
        leftKnee.b(rightTop);
        rightTop.c(-rightTop.z() / 2f, 0f);
        j = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("skin_lowerLeftLeg").region);
        j.a(false, true);
        leftLowerLeg = new a.a.a.v.a.k.b(j);
        leftLowerLeg.d(0.4f, 1.3f);
        leftKnee.b(leftLowerLeg);
        leftLowerLeg.c(-leftLowerLeg.z() / 2f, 0f);
        leftLowerLeg.d(7f);
        j = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("skin_footLeft").region);
        j.a(false, true);
        leftFoot = new a.a.a.v.a.k.b(j);
        leftFoot.d(0.8f, 0.5f);
        leftKnee.b(leftFoot);
        leftFoot.c(-leftLowerLeg.z() + 0.1f, leftLowerLeg.o() - 0.35f);
        leftFoot.d(0f);
        rightHip = new a.a.a.v.a.e();
        b(rightHip);
        rightHip.c(0f, 0.6f);
        j = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("skin_upperRightLeg").region);
        j.a(false, true);
        rightUpperLeg = new a.a.a.v.a.k.b(j);
        rightUpperLeg.d(0.6f, 1.3f);
        rightHip.b(rightUpperLeg);
        rightUpperLeg.c(-rightUpperLeg.z() / 2f + 0.05f, 0f);
        a.a.a.v.a.e rightThigh = new a.a.a.v.a.e();
        rightThigh.d(0.6f, 1.3f);
        rightHip.b(rightThigh);
        rightThigh.c(-rightThigh.z() / 2f, 0f);

        rightKnee = new a.a.a.v.a.e();
        rightThigh.b(rightKnee);
        rightKnee.c(rightThigh.z() / 2f, rightThigh.o() - 0.2f);
        rightTop = new a.a.a.v.a.e();
        rightTop.d(0.6f, 1.3f);
        rightKnee.b(rightTop);
        rightTop.c(-rightTop.z() / 2f, 0f);
        j = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("skin_lowerRightLeg").region);
        j.a(false, true);
        rightLowerLeg = new a.a.a.v.a.k.b(j);
        rightLowerLeg.d(0.4f, 1.3f);
        rightKnee.b(rightLowerLeg);
        rightLowerLeg.c(-rightLowerLeg.z() / 2f - 0.05f, 0f);
        rightLowerLeg.d(7f);
        j = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("skin_footRight").region);
        j.a(false, true);
        rightFoot = new a.a.a.v.a.k.b(j);
        rightFoot.d(0.8f, 0.5f);
        rightKnee.b(rightFoot);
        rightFoot.c(-rightLowerLeg.z() + 0.05f, rightLowerLeg.o() - 0.35f);
        rightFoot.d(0f);
        rightShoulder = new a.a.a.v.a.e();
        b(rightShoulder);
        rightShoulder.c(0f, -0.8f);
        a.a.a.v.a.e upperArm = new a.a.a.v.a.e();
        upperArm.d(0.4f, 1.1f);
        rightShoulder.b(upperArm);
        upperArm.c(-upperArm.z() / 2f, 0f);
        j = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("skin_upperRightHand").region);
        j.a(false, true);
        rightUpperArm = new a.a.a.v.a.k.b(j);
        rightUpperArm.d(0.4f, 1.1f);
        rightShoulder.b(rightUpperArm);
        rightUpperArm.c(-rightUpperArm.z() / 2f, 0f);
        rightElbow = new a.a.a.v.a.e();
        upperArm.b(rightElbow);
        rightElbow.c(upperArm.z() / 2f, upperArm.o() - 0.1f);
        rightTop = new a.a.a.v.a.e();
        rightTop.d(0.3f, 1.1f);
        rightElbow.b(rightTop);
        rightTop.c(-rightTop.z() / 2f, 0f);
        j = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("skin_lowerRightHand").region);
        j.a(false, true);
        rightLowerArm = new a.a.a.v.a.k.b(j);
        rightLowerArm.d(0.3f, 1.1f);
        rightElbow.b(rightLowerArm);
        rightLowerArm.c(-rightLowerArm.z() / 2f, 0f);
        leftShoulder = new a.a.a.v.a.e();
        a(figure, leftShoulder);
        leftShoulder.c(0f, -0.8f);
        upperArm = new a.a.a.v.a.e();
        upperArm.d(0.4f, 1.1f);
        leftShoulder.b(upperArm);
        upperArm.c(-upperArm.z() / 2f, 0f);
        j = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("skin_upperLeftHand").region);
        j.a(false, true);
        leftUpperArm = new a.a.a.v.a.k.b(j);
        leftUpperArm.d(0.4f, 1.1f);
        leftShoulder.b(leftUpperArm);
        leftUpperArm.c(-leftUpperArm.z() / 2f, 0f);
        leftElbow = new a.a.a.v.a.e();
        upperArm.b(leftElbow);
        leftElbow.c(upperArm.z() / 2f, upperArm.o() - 0.2f);
        rightTop = new a.a.a.v.a.e();
        rightTop.d(0.3f, 1.1f);
        leftElbow.b(rightTop);
        rightTop.c(-rightTop.z() / 2f, 0f);
        j = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("skin_lowerLeftHand").region);
        j.a(false, true);
        leftLowerArm = new a.a.a.v.a.k.b(j);
        leftLowerArm.d(0.3f, 1.1f);
        leftElbow.b(leftLowerArm);
        leftLowerArm.c(-leftLowerArm.z() / 2f, 0f);
        // The starting values -15 here and -65 for rightElbow match what turn and walk pass for a
        // non-drill item.
        leftElbow.d(-15f);
        target = new a.a.a.v.a.e();
        target.d(0.5f, 0.5f);
        b(target);
        targetMarker = new a.a.a.v.a.b();
        targetMarker.d(1f, 1f);
        target.b(targetMarker);
        targetMarker.c(0, 5);
        rightElbow.d(-65f);
        j = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("item_drillHand").region);
        j.a(true, false);
        drill = new a.a.a.v.a.k.b(j);
        drill.d(2f, 1.1f);
        rightElbow.a(rightLowerArm, drill);
        drill.c(-0.3f, rightLowerArm.o() + drill.z() - 0.3f);
        drill.d(-90f);
        // The drill starts in the same state setSelectedSlot gives it for any non-drill item; only
        // itemId 2 passes true.
        drill.b(false);

        PolygonShape torsoShape = new PolygonShape();
        torsoShape.a(w * 0.8f, h);
        a_2 physicsBodyDef = new a_2();
        physicsBodyDef.a = a_2.a_3.DynamicBody;
        physicsBodyDef.b.a(x, y);
        f physicsFixtureDef = new f();
        physicsFixtureDef.d = 1f;
        physicsFixtureDef.a = torsoShape;
        physicsFixtureDef.b = 0.1f;
        physicsFixtureDef.c = 0f;
        e cf = physicsFixtureDef.f;
        cf.a = GameScreen2.buildingCategory;
        // The cast is needed because OR on short operands yields an int in Java.
        cf.b = (short) (GameScreen2.playerCategory | GameScreen2.projectileCategory | GameScreen2.buildingMask);
        hull = world.a(physicsBodyDef);
        hull.a(physicsFixtureDef);
        hull.b(true);

        // ground sensor on the hull
        CircleShape groundShape = new CircleShape();
        groundShape.a(new com.badlogic.gdx.math.i(0, 2.6f));
        groundShape.a(0.5f);
        physicsFixtureDef = new f();
        physicsFixtureDef.d = 1f;
        physicsFixtureDef.a = groundShape;
        physicsFixtureDef.b = 1f;
        physicsFixtureDef.c = 0f;
        cf = physicsFixtureDef.f;
        cf.a = GameScreen2.buildingCategory;
        cf.b = GameScreen2.playerCategory;
        physicsFixtureDef.e = true;
        hull.a(physicsFixtureDef);
        // The tag is attached through fixture index 1, so this must stay the hull's second
        // fixture, after the torso box.
        hull.b().b(1).a("groundSensor");

        CircleShape playerShape = new CircleShape();
        playerShape.a(w * 0.8f);
        physicsBodyDef = new a_2();
        physicsBodyDef.a = a_2.a_3.DynamicBody;
        physicsBodyDef.b.a(x, y + h);
        physicsFixtureDef = new f();
        physicsFixtureDef.d = 10f;
        physicsFixtureDef.a = playerShape;
        physicsFixtureDef.b = 10f;
        physicsFixtureDef.c = 0f;
        cf = physicsFixtureDef.f;
        cf.a = GameScreen2.buildingCategory;
        cf.b = (short) (GameScreen2.playerCategory | GameScreen2.projectileCategory | GameScreen2.playerMask | GameScreen2.buildingMask);
        player = world.a(physicsBodyDef);
        player.a(physicsFixtureDef);
        // Fixture index 0 carries the "player" tag that other code can match on.
        player.b().b(0).a("player");
        player.b(true);

        com.badlogic.gdx.physics.box2d.n.a_2 neck = new com.badlogic.gdx.physics.box2d.n.a_2();
        neck.a.a(0, 2);
        neck.b.a(0, 0);

        // sensor
        physicsBodyDef.a = a_2.a_3.DynamicBody;
        // sensorBody reuses the player body's definition, so it starts at (x, y + h) with no
        // fixture; buildSensors adds its fixtures later.
        sensorBody = world.a(physicsBodyDef);
        playerShape = new CircleShape();
        playerShape.a(0.5f);
        physicsBodyDef = new a_2();
        physicsBodyDef.a = a_2.a_3.DynamicBody;
        physicsBodyDef.b.a(x, y + h);
        physicsFixtureDef = new f();
        physicsFixtureDef.d = 1f;
        physicsFixtureDef.a = playerShape;
        physicsFixtureDef.b = 10f;
        physicsFixtureDef.c = 0f;
        cf = physicsFixtureDef.f;
        // descriptionSensor takes playerMask in cf.a and buildingMask in cf.b, unlike the other
        // fixtures, which use buildingCategory in cf.a.
        cf.a = GameScreen2.playerMask;
        physicsFixtureDef.e = true;
        cf.b = GameScreen2.buildingMask;
        descriptionBody = world.a(physicsBodyDef);
        descriptionBody.a(physicsFixtureDef);
        descriptionBody.b().b(0).a("descriptionSensor");
        // The int casts truncate toward zero: x = 3.7 gives 3 and x = -3.7 gives -3.
        aimArea.setCenter((int) x, (int) y);
        player.a(30f);
        new com.badlogic.gdx.math.i();
        new com.badlogic.gdx.math.i();
        drone = new Follower(x, y, 15, 5);
        drone.setup(AssetRegistry.getEntry("item_drone"), 2f, 1f);
        drone.setTarget(new com.badlogic.gdx.math.i(x, y));

        // figure, both balloons and both shoulders each get a pair of opposite small offsets
        // (±0.02 or ±0.01), built from the same nested calls.
        figure.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(0, 0.02f, 0.5f, com.badlogic.gdx.math.c.b), a.a.a.v.a.j.a_2.a(0, -0.02f, 0.5f, com.badlogic.gdx.math.c.b))));
        leftBalloon.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(0, -0.01f, 0.5f, com.badlogic.gdx.math.c.b), a.a.a.v.a.j.a_2.a(0, +0.01f, 0.5f, com.badlogic.gdx.math.c.b))));
        balloon.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(0, -0.01f, 0.5f, com.badlogic.gdx.math.c.b), a.a.a.v.a.j.a_2.a(0, +0.01f, 0.5f, com.badlogic.gdx.math.c.b))));

        leftShoulder.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(0, -0.02f, 0.7f, com.badlogic.gdx.math.c.b), a.a.a.v.a.j.a_2.a(0, 0.02f, 0.5f, com.badlogic.gdx.math.c.b))));
        rightShoulder.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(0, -0.02f, 0.7f, com.badlogic.gdx.math.c.b), a.a.a.v.a.j.a_2.a(0, 0.02f, 0.5f, com.badlogic.gdx.math.c.b))));
    }

    /**
     * Adds 1 and wraps past 3 back to 1: 1 becomes 2, 2 becomes 3, 3 becomes 1. A fractional
     * radius such as 2.5 becomes 3.5, which is above 3, so it wraps to 1. The result is truncated
     * to int.
     */
    public int cycleAimRadius() {
        float nextRadius = aimArea.getRadius() + 1;
        nextRadius = nextRadius > 3 ? 1f : nextRadius;
        aimArea.setRadius(nextRadius);
        return (int) nextRadius;
    }

    /**
     * Needs building non-null. Adds two trigger fixtures tagged by index, 0 as "buildingSensor"
     * and 1 as "buildingGroundSensor", so the indexes depend on the body holding no other fixture.
     */
    public void buildSensors() {
        // When fixtures from an earlier call exist, fixture 0 is passed to sensorBody.a twice,
        // once for each fixture this method adds.
        if (sensorBody.b().b_3 > 0) {
            sensorBody.a(sensorBody.b().b(0));
            sensorBody.a(sensorBody.b().b(0));
        }
        PolygonShape rect = new PolygonShape();
        // Half-extents cover the whole footprint: a 4 by 2 building gives 2 and 1.
        rect.a(building.width / 2f, building.height / 2f);
        f physicsFixtureDef = new f();
        physicsFixtureDef.e = true;
        physicsFixtureDef.d = 1;
        physicsFixtureDef.b = 1;
        physicsFixtureDef.c = 1;
        e cf = physicsFixtureDef.f;
        cf.a = GameScreen2.sensorCategory;
        cf.b = (short) (GameScreen2.playerCategory | GameScreen2.buildingCategory | GameScreen2.buildingMask);
        physicsFixtureDef.a = rect;
        sensorBody.a(physicsFixtureDef);
        sensorBody.b().b(0).a("buildingSensor");
        rect = new PolygonShape();
        // Same width but a quarter of the height, centred height/2 up: a 4 by 2 building gives
        // half-extents 2 and 0.5 centred at (0, 1).
        rect.a(building.width / 2f, building.height / 4f, new com.badlogic.gdx.math.i(0, building.height / 2f), 0f);
        physicsFixtureDef = new f();
        physicsFixtureDef.e = true;
        physicsFixtureDef.d = 1f;
        physicsFixtureDef.b = 1f;
        physicsFixtureDef.c = 1f;
        cf = physicsFixtureDef.f;
        cf.a = GameScreen2.sensorCategory;
        cf.b = (short) (GameScreen2.playerCategory | GameScreen2.buildingCategory | GameScreen2.buildingMask);
        physicsFixtureDef.a = rect;
        sensorBody.a(physicsFixtureDef);
        sensorBody.b().b(1).a("buildingGroundSensor");
        // update only moves sensorBody while sensorBody.f() holds, and disableSensor passes false
        // to this same call.
        sensorBody.a(true);
    }

    public void disableSensor() {
        sensorBody.a(false);
    }

    public Follower getDrone() {
        return drone;
    }

    public int getReserve() {
        return (int) reserve;
    }

    public int getEnergy() {
        return (int) energy;
    }

    public com.badlogic.gdx.math.i getHullPosition() {
        return hull.d();
    }

    public com.badlogic.gdx.math.i getAimPosition() {
        return aimArea.getCenter();
    }

    /**
     * Clears jumping in every case, but only a call made while jumping sets pendingTurn, so update
     * adds its reverse push at most once per jump.
     */
    public void consumeJump() {
        if (jumping) {
            pendingTurn = true;
        }
        jumping = false;
    }

    /**
     * Only the two angle fields and the hips and knees are reset; the elbows, shoulders and facing
     * keep their values.
     */
    public void resetLimbs() {
        armAngle = 0f;
        swingAngle = 0;
        leftHip.a(a.a.a.v.a.j.a_2.b(0, 0.1f, com.badlogic.gdx.math.c.b));
        rightHip.a(a.a.a.v.a.j.a_2.b(0, 0.1f, com.badlogic.gdx.math.c.b));
        leftKnee.a(a.a.a.v.a.j.a_2.b(0, 0.1f, com.badlogic.gdx.math.c.b));
        rightKnee.a(a.a.a.v.a.j.a_2.b(0, 0.1f, com.badlogic.gdx.math.c.b));
    }

    public void applySteering(float power, float pitch, float speed) {

        // Reset linear velocity
        player.a(com.badlogic.gdx.math.i.c);

        // pivotY's point and then pivotX's point are passed through b before each direction is
        // taken from this object's position (A(), B()).
        com.badlogic.gdx.math.i current = new com.badlogic.gdx.math.i(pivotY.A(), pivotY.B());
        b(current);

        com.badlogic.gdx.math.i direction = new com.badlogic.gdx.math.i(current.a - A(), current.b - B());
        direction.b();

        com.badlogic.gdx.math.i base = new com.badlogic.gdx.math.i(pivotX.A(), pivotX.B());
        b(base);

        com.badlogic.gdx.math.i underPlayer = new com.badlogic.gdx.math.i(base.a - A(), base.b - B());
        underPlayer.b();
        // The pitch push along the pivotX direction goes before the power push along the pivotY
        // direction.
        player.a(new com.badlogic.gdx.math.i(underPlayer.a * pitch, underPlayer.b * pitch), com.badlogic.gdx.math.i.c, true);
        player.a(new com.badlogic.gdx.math.i(direction.a * power, direction.b * power), com.badlogic.gdx.math.i.c, true);
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        super.a(batch, parentAlpha);
    }

    /**
     * A null slot or a null item leaves the drill and shoulder untouched. Any other item clears
     * leftShoulder, and itemId 2 takes the drill branch. The same itemId == 2 test picks the elbow
     * angles in turn, walk and aimArm.
     */
    public void setSelectedSlot(InventorySlot slot) {
        this.selectedSlot = slot;
        if (slot != null && slot.item != null && slot.item.itemId == 2) {
            drill.b(true);
        } else {
            // A null slot or item still stores null in selectedSlot, so turn, walk and aimArm then
            // use the non-drill elbow angles.
            if (slot != null && slot.item != null) {
                leftShoulder.d(0f);
                drill.b(false);
            }
        }

    }

    /**
     * Only dir == -1 picks the left layout for the head and balloon offsets and the facing result;
     * the torso, drill and elbows scale by dir itself, so dir = 1 mirrors them and dir = 0 zeroes
     * them. Returns the new facingLeft.
     */
    public boolean turn(int dir) {
        figure.d(-figure.t());
        head.f(dir);
        head.c(dir == -1 ? head.z() / 2f : -head.z() / 2f, head.B());
        drill.g(dir);
        drill.c(-dir * 0.3f, rightLowerArm.o() + drill.z() - 0.3f);
        balloon.f(dir);
        balloon.c(dir == -1 ? torso.z() / 2f + 0.4f : -torso.z() + 0.1f, balloon.B());
        leftBalloon.f(dir);
        leftBalloon.c(dir == -1 ? torso.z() / 2f + 0.3f : -torso.z() + 0.2f, leftBalloon.B());
        rightHip.f(dir);
        leftHip.f(dir);
        torso.f(dir);
        torso.c(-dir * torso.z() / 2f, torso.B());
        rightShoulder.d(0f);

        // With the drill and dir = -1 the elbows get 110 and 20; without it and dir = 1 they get
        // -65 and -15.
        if (selectedSlot != null && selectedSlot.item != null && selectedSlot.item.itemId == 2) {
            rightElbow.d(-dir * 110);
            leftElbow.d(-dir * 20);
        } else {
            rightElbow.d(-dir * 65);
            leftElbow.d(-dir * 15);
        }
        rightKnee.d(-swingAngle);
        leftKnee.d(-swingAngle);
        facingLeft = dir == -1;
        return facingLeft;
    }

    public void update(float power, float x, float y, float delta) {

        float x1, y1;
        // (x1, y1) points from the player body toward (x, y); the hull is placed on the opposite
        // side of it.
        x1 = x - player.d().a;
        y1 = y - player.d().b;

        com.badlogic.gdx.math.i velocity = new com.badlogic.gdx.math.i(x1, y1);
        velocity.b();
        // keep the hull two units from the player body, away from the aim point
        float hullX = player.d().a;
        velocity.b();
        hullX -= 2 * velocity.a;
        float hullY = player.d().b;
        velocity.b();
        hullY -= 2 * velocity.b;
        hull.a(new com.badlogic.gdx.math.i(hullX, hullY), delta);
        // A frozen player gets no push, and a pendingTurn set while frozen waits until it is
        // unfrozen.
        if (!frozen) {
            player.b(new com.badlogic.gdx.math.i(velocity.a * power, velocity.b * power), player.e(), true);
            if (pendingTurn) {
                // The extra push is opposite and impulseScale (15) times stronger: power 2 along
                // (1, 0) gives (2, 0) plus (-30, 0), a net (-28, 0).
                player.b(new com.badlogic.gdx.math.i(-velocity.a * power * impulseScale, -velocity.b * power * impulseScale), player.e(), true);
                pendingTurn = false;
            }
        }

        float nx = target.A();
        float ny = target.B();
        com.badlogic.gdx.math.i position = new com.badlogic.gdx.math.i(nx, ny);
        // target's point, passed through b, becomes the aim-area centre and the description body's
        // position, so moveTarget takes effect on the next update.
        b(position);
        aimArea.setCenter(position.a, position.b);
        descriptionBody.a(position, 0);
        if (sensorBody.f()) {
            sensorBody.a(position.a, position.b, delta);
        }
        drone.moveTowardTarget(t());
        // tint is re-applied to all fifteen sprite parts every frame, so a change to the field
        // shows on the next update.
        head.a(tint);
        torso.a(tint);
        leftLowerArm.a(tint);
        leftUpperArm.a(tint);
        rightLowerArm.a(tint);
        rightUpperArm.a(tint);
        leftLowerLeg.a(tint);
        leftUpperLeg.a(tint);
        rightLowerLeg.a(tint);
        rightUpperLeg.a(tint);
        balloon.a(tint);
        leftBalloon.a(tint);
        rightFoot.a(tint);
        leftFoot.a(tint);
        drill.a(tint);

        // Reserve refills only while boosting and only while energy is still below 100; once
        // energy reaches 100 the reserve stops rising even if it is low.
        if (boosting) {
            if (energy < 100) {
                // The test comes before the add, so if energyRate * j() is 4, energy 99 becomes
                // 103.
                energy += energyRate * a.a.a.g.b.j();
                if (reserve < 100) {
                    reserve += reserveRate * a.a.a.g.b.j();
                }
            }

        }

        else {
            // Without boost, energy drains at half energyRate until it is no longer above 0, and
            // then reserve drains at the full reserveRate instead.
            if (energy > 0) {
                energy -= (energyRate * a.a.a.g.b.j()) / 2f;
                System.out.println(energy);
            } else {
                reserve -= reserveRate * a.a.a.g.b.j();
            }

        }
        if (cachedPoint != null) {
            cachedPoint = null;
        }
        // This object is moved to the hull, and 57.295776 (180 / π) turns delta into degrees.
        c(hull.d().a, hull.d().b);
        d(delta * 57.295776f);
    }

    public void setBoosting(boolean boosting) {
        this.boosting = boosting;
    }

    /**
     * Any power above 0 takes the right-facing branch; power of exactly 0 or below takes the
     * left-facing one.
     */
    public void walk(float power, float delta) {

        if (power > 0) {
            armAngle += swingSpeed * delta;
            swingAngle += swingRate * delta;
            totalDistance += swingRate * delta;
            totalSwing += swingRate * delta;
            // With armAngle 19, swingSpeed 10 and delta 0.2, armAngle reaches 21 and swingSpeed
            // becomes -10, so the next calls move it back down.
            if (armAngle > 20) {
                swingSpeed = -10;
            }
            if (armAngle < -20) {
                swingSpeed = 10;
            }
            head.f(1);
            head.c(-head.z() / 2f, head.B());
            drill.g(1);
            drill.c(-0.3f, rightLowerArm.o() + drill.z() - 0.3f);

            balloon.f(1);

            balloon.c(-torso.z() + 0.1f, balloon.B());
            leftBalloon.f(1);

            leftBalloon.c(-torso.z() + 0.2f, leftBalloon.B());
            rightHip.f(1);
            leftHip.f(1);
            leftKnee.f(1);
            rightKnee.f(1);
            torso.f(1f);
            torso.c(-torso.z() / 2f, torso.B());
            // Negation happens only on a change of side, so repeated right walks do not flip
            // figure or the shoulders back and forth.
            if (facingLeft) {
                figure.d(-figure.t());
                leftShoulder.d(-leftShoulder.t());
                rightShoulder.d(-rightShoulder.t());
            }
            if (selectedSlot != null && selectedSlot.item != null && selectedSlot.item.itemId == 2) {
                rightElbow.d(-110);
                leftElbow.d(-20);
            } else {
                rightElbow.d(-65);
                leftElbow.d(-15);
            }
            rightKnee.d(swingAngle);
            leftKnee.d(swingAngle);
            facingLeft = false;
        } else {
            // Here armAngle is reduced by swingSpeed, so the flips are reversed: below -20,
            // swingSpeed becomes -10, and subtracting it moves armAngle back up.
            armAngle -= swingSpeed * delta;
            swingAngle -= swingRate * delta;
            if (armAngle > 20) {
                swingSpeed = 10;
            }
            if (armAngle < -20) {
                swingSpeed = -10;
            }
            head.f(-1);
            head.c(head.z() / 2f, head.B());
            drill.g(-1);
            drill.c(0.3f, rightLowerArm.o() + drill.z() - 0.3f);
            balloon.f(-1);
            balloon.c(torso.z() / 2f + 0.4f, balloon.B());
            leftBalloon.f(-1);

            leftBalloon.c(torso.z() / 2f + 0.3f, leftBalloon.B());
            rightHip.f(-1);
            leftHip.f(-1);

            torso.f(-1f);
            torso.c(torso.z() / 2f, torso.B());
            if (!facingLeft) {
                leftShoulder.d(-leftShoulder.t());
                rightShoulder.d(-rightShoulder.t());
                figure.d(-figure.t());
            }
            if (selectedSlot != null && selectedSlot.item != null && selectedSlot.item.itemId == 2) {
                rightElbow.d(110);
                leftElbow.d(20);
            } else {
                rightElbow.d(65);
                leftElbow.d(15);
            }
            rightKnee.d(-swingAngle);
            leftKnee.d(-swingAngle);
            facingLeft = true;
        }
        leftHip.d(armAngle);
        rightHip.d(-armAngle);
        if (swingAngle > 20) {
            swingAngle = 20;
        }
        if (swingAngle < -20) {
            swingAngle = -20;
        }

        player.b(power * 0.4f);
        // trailTimer only counts down on frames whose delta exceeds 0.1; each time it drops below
        // 0, the drone is sent to the hull's current position and the timer restarts at 0.5.
        if (delta > 0.1f) {

            trailTimer -= a.a.a.g.b.j();
            if (trailTimer < 0) {
                drone.setTarget(new com.badlogic.gdx.math.i(hull.d().a, hull.d().b));
                trailTimer = 0.5f;
            }
        }
        if (!jumping) {
            com.badlogic.gdx.math.i current = new com.badlogic.gdx.math.i(pivotX.A(), pivotX.B());
            b(current);
            com.badlogic.gdx.math.i direction = new com.badlogic.gdx.math.i(current.a - A(), current.b - B());
            direction.b();
            // The pivotX push is skipped while jumping and on frames with delta 0.2 or more; power
            // 5 gives a factor of 2 along that direction.
            if (delta < 0.2f) {
                player.b(new com.badlogic.gdx.math.i(direction.a * power * 0.4f, direction.b * power * 0.4f), player.e(), true);
            }

        }
    }

    /**
     * For the drill, adjust is 20 and the left shoulder takes deg directly; the turn tests
     * subtract or add adjust back, so they depend on deg alone.
     */
    public void aimArm(float deg, float delta) {

        boolean wasFacingLeft = facingLeft;
        float adjust = 0;
        if (selectedSlot != null && selectedSlot.item != null && selectedSlot.item.itemId == 2) {
            adjust = 20;
            leftShoulder.d(deg);
        }
        float rightArmRot = 0;
        if (!facingLeft) {
            rightArmRot = deg + adjust + 65f;
            // The test is on deg + 65, so the figure turns left when deg is below -200 or above 5:
            // deg 10 without the drill gives 75, which is above 70.
            if (rightArmRot - adjust < -135f || rightArmRot - adjust > 70f) // turn around
            {
                turn(-1);
            }

            // If turn(-1) ran above, facingLeft is now true, but the left-facing checks wait until
            // the next call.
            figure.d(com.badlogic.gdx.math.d.a(rightArmRot + 30, -25f, 50f));
        } else // FACING LEFT!!
        {

            rightArmRot = deg - adjust - 65f;
            // The tests use deg - 65. Inside (-340, -240), turning right needs deg in (-185,
            // -175); outside it, any deg below 5 turns right, so deg 0 gives -65 and calls
            // turn(1).
            if (rightArmRot + adjust > -340 && rightArmRot + adjust < -240) {
                if (rightArmRot + adjust > -250) {
                    turn(1);
                }
            } else {
                if (rightArmRot + adjust < -60) {
                    turn(1);
                }
            }

            // limit the bounds of the neck's rotation to face common points
            if ((rightArmRot - 30 > -90 && rightArmRot - 30 < 0) || (rightArmRot - 30 > -360 && rightArmRot - 30 < -335)) {
                figure.d(rightArmRot - 30);
            }

        }

        // wasFacingLeft holds the facing from before any turn() in this call. If the side changed, the
        // angle is negated so the arm mirrors onto the new side.
        if (!facingLeft == wasFacingLeft) {
            rightArmRot = -rightArmRot;
        }

        rightShoulder.d(rightArmRot);
    }

    /**
     * Only stores the position; update reads it each frame to place the aim area and the
     * description and sensor bodies.
     */
    public void moveTarget(float x, float y) {
        target.c(x, y);
    }

}
