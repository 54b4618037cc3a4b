/*
 * Holds six static building definitions created by initAll. Each has a sprite taken from
 * AssetRegistry, a size, a LinkController with four-slot vectors and indices arrays, a frame list,
 * polygon shapes and a typeId from 0 to 5. initAll reads AssetRegistry entries, so
 * AssetRegistry.loadAll must have run first. LIGHT, OXYGEN and ELEVATOR also get a BuildingAction
 * that hooks a placed actor into GameScreen2 state such as lights, buildings, lifts and the actor
 * group.
 */
package com.fendario.starbox;

import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.util.Iterator;

public class BuildingDef
{
    /**
     * The four slot constants, 0 to 3, set in the static block, index the length-4 vectors and
     * indices arrays of every config, so adding a slot needs larger arrays.
     */
    public static int SLOT_MIDDLE;
    public static int SLOT_BOTTOM_LEFT;
    public static int SLOT_BOTTOM_RIGHT;
    public static int SLOT_TOP;
    public static BuildingDef FUND;
    public static BuildingDef BASE;
    public static BuildingDef ENTER;
    public static BuildingDef OXYGEN;
    public static BuildingDef ELEVATOR;
    public static BuildingDef LIGHT;
    public boolean interactive;
    public boolean stationary;
    public boolean solid;
    public LinkController config;
    public com.badlogic.gdx.utils.a_2<Integer> frames;
    public com.badlogic.gdx.graphics.g2d.j sprite;
    public Tile tile;
    public com.badlogic.gdx.utils.a_2<PolygonShape> shapes;
    public PhysicsActor anchor;
    public BuildingAction behavior;
    public int typeId;
    public float width;
    public float height;
    
    /**
     * Each call builds new definitions and new shapes, replacing the static fields; anything still
     * holding an older definition keeps the old object.
     */
    public static void initAll() {
        BuildingDef.FUND = new BuildingDef();
        BuildingDef.FUND.config = new LinkController();
        BuildingDef.FUND.sprite = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("building_fund").region);
        // FUND, BASE and ENTER set paused true and leave stationary false, while LIGHT, OXYGEN and
        // ELEVATOR set paused false and stationary true.
        BuildingDef.FUND.config.paused = true;
        BuildingDef.FUND.width = 17.0f;
        BuildingDef.FUND.height = 1.0f;
        BuildingDef.FUND.config.vectors = new com.badlogic.gdx.math.i[4];
        BuildingDef.FUND.config.indices = new int[4];
        // Both slots point at the same static i.c object; slots not set here stay null in vectors
        // and 0 in indices.
        BuildingDef.FUND.config.vectors[BuildingDef.SLOT_MIDDLE] = com.badlogic.gdx.math.i.c;
        BuildingDef.FUND.config.vectors[BuildingDef.SLOT_BOTTOM_LEFT] = com.badlogic.gdx.math.i.c;
        BuildingDef.FUND.frames = new com.badlogic.gdx.utils.a_2<Integer>();
        // frames holds ints: FUND lists 0, BASE lists 0 and 1, ENTER lists 1, and the last three
        // leave theirs empty.
        BuildingDef.FUND.frames.a(0);
        BuildingDef.FUND.shapes = new com.badlogic.gdx.utils.a_2<PolygonShape>();
        final PolygonShape fundShape = new PolygonShape();
        // The two values, 8.5 and 0.5, are half of the width 17 and height 1 set above.
        fundShape.a(8.5f, 0.5f);
        BuildingDef.FUND.shapes.a(fundShape);
        BuildingDef.FUND.typeId = 0;
        BuildingDef.BASE = new BuildingDef();
        BuildingDef.BASE.config = new LinkController();
        BuildingDef.BASE.sprite = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("building_base").region);
        BuildingDef.BASE.config.paused = true;
        BuildingDef.BASE.width = 16.0f;
        BuildingDef.BASE.height = 11.0f;
        BuildingDef.BASE.config.vectors = new com.badlogic.gdx.math.i[4];
        BuildingDef.BASE.config.indices = new int[4];
        // BASE fills only SLOT_BOTTOM_RIGHT, so its other three vectors stay null.
        BuildingDef.BASE.config.vectors[BuildingDef.SLOT_BOTTOM_RIGHT] = com.badlogic.gdx.math.i.c;
        BuildingDef.BASE.frames = new com.badlogic.gdx.utils.a_2<Integer>();
        BuildingDef.BASE.frames.a(0);
        BuildingDef.BASE.frames.a(1);
        BuildingDef.BASE.shapes = new com.badlogic.gdx.utils.a_2<PolygonShape>();
        final PolygonShape leftWall = new PolygonShape();
        // Five shapes make up BASE: walls at x -8 and 8, which is half of width 16, a roof at y
        // 5.5 and two slopes at y 3.85.
        leftWall.a(0.3f, 3.85f, new com.badlogic.gdx.math.i(-8.0f, -1.5f), 0.0f);
        BuildingDef.BASE.shapes.a(leftWall);
        final PolygonShape rightWall = new PolygonShape();
        rightWall.a(0.3f, 3.85f, new com.badlogic.gdx.math.i(8.0f, -1.5f), 0.0f);
        BuildingDef.BASE.shapes.a(rightWall);
        final PolygonShape roof = new PolygonShape();
        roof.a(4.8f, 0.3f, new com.badlogic.gdx.math.i(0.0f, 5.5f), 0.0f);
        BuildingDef.BASE.shapes.a(roof);
        final PolygonShape rightSlope = new PolygonShape();
        // The slope pair is mirrored, with the same sizes, x values of 6.4 and -6.4 and last
        // arguments of opposite sign.
        rightSlope.a(2.4f, 0.3f, new com.badlogic.gdx.math.i(6.4f, 3.85f), -0.7853982f);
        BuildingDef.BASE.shapes.a(rightSlope);
        final PolygonShape leftSlope = new PolygonShape();
        leftSlope.a(2.4f, 0.3f, new com.badlogic.gdx.math.i(-6.4f, 3.85f), 0.7853982f);
        BuildingDef.BASE.shapes.a(leftSlope);
        BuildingDef.BASE.typeId = 1;
        BuildingDef.ENTER = new BuildingDef();
        BuildingDef.ENTER.config = new LinkController();
        BuildingDef.ENTER.sprite = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("building_enter").region);
        BuildingDef.ENTER.config.paused = true;
        BuildingDef.ENTER.width = 6.0f;
        BuildingDef.ENTER.height = 7.0f;
        BuildingDef.ENTER.config.vectors = new com.badlogic.gdx.math.i[4];
        BuildingDef.ENTER.config.indices = new int[4];
        // Two separate (0, -2) vectors, so changing one slot's vector leaves the other unchanged;
        // indices give SLOT_MIDDLE 180 and SLOT_BOTTOM_LEFT 0.
        BuildingDef.ENTER.config.vectors[BuildingDef.SLOT_MIDDLE] = new com.badlogic.gdx.math.i(0.0f, -2.0f);
        BuildingDef.ENTER.config.vectors[BuildingDef.SLOT_BOTTOM_LEFT] = new com.badlogic.gdx.math.i(0.0f, -2.0f);
        BuildingDef.ENTER.config.indices[BuildingDef.SLOT_BOTTOM_LEFT] = 0;
        BuildingDef.ENTER.config.indices[BuildingDef.SLOT_MIDDLE] = 180;
        BuildingDef.ENTER.frames = new com.badlogic.gdx.utils.a_2<Integer>();
        BuildingDef.ENTER.frames.a(1);
        BuildingDef.ENTER.shapes = new com.badlogic.gdx.utils.a_2<PolygonShape>();
        final PolygonShape topWall = new PolygonShape();
        // The top and bottom walls sit at y 3.5 and -3.5, half of ENTER's height 7.
        topWall.a(3.0f, 0.3f, new com.badlogic.gdx.math.i(0.0f, 3.5f), 0.0f);
        BuildingDef.ENTER.shapes.a(topWall);
        final PolygonShape bottomWall = new PolygonShape();
        bottomWall.a(3.0f, 0.3f, new com.badlogic.gdx.math.i(0.0f, -3.5f), 0.0f);
        BuildingDef.ENTER.shapes.a(bottomWall);
        BuildingDef.ENTER.typeId = 2;
        BuildingDef.LIGHT = new BuildingDef();
        BuildingDef.LIGHT.config = new LinkController();
        BuildingDef.LIGHT.sprite = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("building_light").region);
        BuildingDef.LIGHT.config.paused = false;
        BuildingDef.LIGHT.stationary = true;
        BuildingDef.LIGHT.width = 0.9f;
        BuildingDef.LIGHT.height = 1.0f;
        BuildingDef.LIGHT.config.vectors = new com.badlogic.gdx.math.i[4];
        BuildingDef.LIGHT.config.indices = new int[4];
        BuildingDef.LIGHT.frames = new com.badlogic.gdx.utils.a_2<Integer>();
        BuildingDef.LIGHT.shapes = new com.badlogic.gdx.utils.a_2<PolygonShape>();
        final PolygonShape lightShape = new PolygonShape();
        // LIGHT, OXYGEN and ELEVATOR each use one shape at (0, 0) whose first two values are half
        // their width and height, for example 0.45 and 0.5 for a light of 0.9 by 1.
        lightShape.a(0.45f, 0.5f, new com.badlogic.gdx.math.i(0.0f, 0.0f), 0.0f);
        BuildingDef.LIGHT.shapes.a(lightShape);
        // Only LIGHT sets solid true; OXYGEN and ELEVATOR set it false, and the first three keep
        // the default false.
        BuildingDef.LIGHT.solid = true;
        // Runs with the placed actor. It registers a radius-17 collider in game.lights and adds a
        // 12 by 12 tail image at the actor's point.
        BuildingDef.LIGHT.behavior = ((actor, game) -> {
            final CircleCollider circleCollider = new CircleCollider(17.0f);
            circleCollider.setPosition(actor.A(), actor.B());
            game.lights.a(circleCollider);
            // The actor's color is set to b.e, and the tail image goes into slot 3 of actorGroup.
            actor.color = a.a.a.t.b.e;
            final a.a.a.v.a.k.b tailImage = new a.a.a.v.a.k.b(AssetRegistry.getEntry("building_lightTail").region);
            game.actorGroup.addToSlot(tailImage, 3);
            tailImage.d(12.0f, 12.0f);
            tailImage.c(actor.A() - tailImage.z() / 2.0f, actor.B() - tailImage.o() / 2.0f);
            // After these two links, code holding the actor reaches the collider through userData
            // and the tail through its image field; CapsuleActor.a re-centres any collider set as
            // its attachedLight together with that image.
            circleCollider.image = tailImage;
            actor.userData = circleCollider;
        });
        BuildingDef.LIGHT.typeId = 3;
        BuildingDef.OXYGEN = new BuildingDef();
        BuildingDef.OXYGEN.config = new LinkController();
        BuildingDef.OXYGEN.sprite = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("building_oxygen_part1").region);
        BuildingDef.OXYGEN.config.paused = false;
        BuildingDef.OXYGEN.stationary = true;
        BuildingDef.OXYGEN.width = 0.5f;
        BuildingDef.OXYGEN.height = 2.0f;
        BuildingDef.OXYGEN.config.vectors = new com.badlogic.gdx.math.i[4];
        BuildingDef.OXYGEN.config.indices = new int[4];
        BuildingDef.OXYGEN.frames = new com.badlogic.gdx.utils.a_2<Integer>();
        BuildingDef.OXYGEN.shapes = new com.badlogic.gdx.utils.a_2<PolygonShape>();
        final PolygonShape oxygenShape = new PolygonShape();
        oxygenShape.a(0.25f, 1.0f, new com.badlogic.gdx.math.i(0.0f, 0.0f), 0.0f);
        BuildingDef.OXYGEN.shapes.a(oxygenShape);
        BuildingDef.OXYGEN.solid = false;
        BuildingDef.OXYGEN.behavior = ((actor, game) -> {
            // OXYGEN and ELEVATOR both start by adding the actor to game.buildings and attaching a
            // tinted item_quad stand as a child.
            game.buildings.a(actor);
            final a.a.a.v.a.b stand = new a.a.a.v.a.k.b(AssetRegistry.getEntry("item_quad").region);
            actor.b(stand);
            stand.a(new a.a.a.t.b(0.05f, 0.05f, 0.05f, 1.0f));
            stand.d(0.2f, 1.0f);
            // The stand's y uses game.player.building.height rather than this definition's height,
            // so game.player.building must be set whenever this runs.
            stand.c(-stand.z() / 2.0f, -game.player.building.height / 2.0f - stand.o());
            final a.a.a.v.a.k.b areaImage = new a.a.a.v.a.k.b(AssetRegistry.getEntry("building_oxygenArea").region);
            actor.b(areaImage);
            areaImage.d(20.0f, 20.0f);
            areaImage.c(-areaImage.z() / 2.0f, -areaImage.o() / 2.0f);
            // The node uses 9 at the actor's point and shows areaImage; every link below is added
            // on both nodes.
            final Node node = new Node(actor.A(), actor.B(), 9.0f, false, areaImage, game.world);
            if (node.isWithin(game.mainLift.getPosition())) {
                node.links.a(game.mainLift);
                game.mainLift.links.a(node);
            }
            // Only lifts already in the list are scanned; the new node joins game.lifts after the
            // loop, so it is never compared with itself, and resetLifts runs once the list is
            // complete.
            final Iterator<Node> iterator = game.lifts.iterator();
            while (iterator.hasNext()) {
                final Node other = iterator.next();
                if (node.isWithin(other.getPosition())) {
                    node.links.a(other);
                    other.links.a(node);
                }
            }
            game.lifts.a(node);
            game.resetLifts();
            actor.userData = node;
            // The actor and the player's building tile point at each other through actor.tile and
            // tile.userData; ELEVATOR does the same.
            actor.tile = game.player.building.tile;
            actor.tile.userData = actor;
        });
        BuildingDef.OXYGEN.typeId = 4;
        BuildingDef.ELEVATOR = new BuildingDef();
        BuildingDef.ELEVATOR.config = new LinkController();
        BuildingDef.ELEVATOR.sprite = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("building_elevatorBase").region);
        BuildingDef.ELEVATOR.config.paused = false;
        BuildingDef.ELEVATOR.stationary = true;
        BuildingDef.ELEVATOR.width = 3.0f;
        BuildingDef.ELEVATOR.height = 3.2f;
        BuildingDef.ELEVATOR.config.vectors = new com.badlogic.gdx.math.i[4];
        BuildingDef.ELEVATOR.config.indices = new int[4];
        BuildingDef.ELEVATOR.frames = new com.badlogic.gdx.utils.a_2<Integer>();
        BuildingDef.ELEVATOR.shapes = new com.badlogic.gdx.utils.a_2<PolygonShape>();
        final PolygonShape elevatorShape = new PolygonShape();
        elevatorShape.a(1.5f, 1.6f, new com.badlogic.gdx.math.i(0.0f, 0.0f), 0.0f);
        BuildingDef.ELEVATOR.shapes.a(elevatorShape);
        BuildingDef.ELEVATOR.solid = false;
        BuildingDef.ELEVATOR.behavior = ((actor, game) -> {
            game.buildings.a(actor);
            final a.a.a.v.a.b stand = new a.a.a.v.a.k.b(AssetRegistry.getEntry("item_quad").region);
            actor.b(stand);
            stand.a(new a.a.a.t.b(0.3f, 0.3f, 0.3f, 1.0f));
            stand.d(0.4f, 1.0f);
            stand.c(-stand.z() / 2.0f, -game.player.building.height / 2.0f - stand.o());
            // The Elevator receives 5, the world and this actor, and joins actorGroup in slot 2,
            // while light tails use slot 3.
            final Elevator elevator = new Elevator(5, game.world, actor);
            game.actorGroup.addToSlot(elevator, 2);
            actor.userData = elevator;
            actor.tile = game.player.building.tile;
            actor.tile.userData = actor;
        });
        BuildingDef.ELEVATOR.typeId = 5;
    }
    
    static {
        // The static block runs when the class loads, before initAll can be called, so the slot
        // indices are set in time.
        BuildingDef.SLOT_MIDDLE = 0;
        BuildingDef.SLOT_BOTTOM_LEFT = 1;
        BuildingDef.SLOT_BOTTOM_RIGHT = 2;
        BuildingDef.SLOT_TOP = 3;
    }
}
