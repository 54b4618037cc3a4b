/*
 * Runs one game screen. d() builds everything once: the shader, a zero-gravity physics world, the
 * generated terrain, the player, the capsule, the station and the starting inventory. e() runs
 * each frame. It moves the camera, reads the world's contacts to set player flags and the build
 * anchor, works out brightness from the orbiting aimTarget and from lights, applies joystick
 * input, pulls buildings toward the terrain origin, removes queued tiles and actors, and then
 * hands terrain, tiles, fog and the mode-specific overlays to the batch and shapeRenderer. The
 * fields are shared between these calls, so d() must run before e().
 */
package com.fendario.starbox;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.fendario.starbox.inventory.InventorySlot;

import java.util.Iterator;

/**
 * Every field is package-private and mutable; d() assigns them and e() reads and changes them, so
 * nothing here is usable before d() has run.
 */
public class GameScreen2 extends a.a.a.f {

    /**
     * Static list of actors waiting for removal: picked-up items are appended in e(), and each one
     * stays queued until its fadeTimer drops below zero. It is reassigned whenever d() runs.
     */
    public static Array<PhysicsActor> destroyQueue;

    // collision category and mask bits
    public static short playerCategory = 1;
    public static short solidCategory = 2;
    public static short buildingCategory = 4;
    public static short projectileCategory = 8;
    /**
     * groundMask 22 = 2|4|16, buildingMask 50 = 2|16|32, playerMask 72 = 8|64.
     */
    public static short groundMask = 22;
    public static short buildingMask = 50;
    public static short playerMask = 72;
    /**
     * terrainCategory 16 and sensorCategory 32 are the bits that groundMask and buildingMask add
     * on top of the lower categories, and obstacleCategory 64 together with projectileCategory 8
     * makes up playerMask.
     */
    public static short terrainCategory = 16;
    public static short sensorCategory = 32;
    public static short obstacleCategory = 64;

    /**
     * Hull position from the previous frame; e() measures the distance moved since then and passes
     * it to player.walk. It starts at (0, 0), so the first frame measures from the origin.
     */
    Vector2 lastPosition;
    /**
     * Point that circles the terrain origin at tileMap.radius + orbitRadius; it is the source for
     * brightness and for the line-of-sight tests that renderTiles uses.
     */
    Vector2 aimTarget;
    StationBuilding spaceship;
    RayHitCallback rayCallback;
    GameScreen hud;
    Player player;
    MarsTerrain tileMap;
    /**
     * Radius-6 light that is not in lights; it is moved and run against the terrain only while the
     * selected item has itemId 10.
     */
    CircleCollider heldLight;
    Array<CircleCollider> lights;
    /**
     * In radians; it is recomputed from the hull's offset to the terrain origin each frame, or
     * overridden by a paused LinkController the player touches.
     */
    float aimAngle;
    CapsuleActor capsule;
    a.a.a.t.k camera;
    World world;
    SpriteEntry unexploredRegion;
    Body playerBody;
    com.badlogic.gdx.graphics.g2d.j aimSprite;
    a.a.a.v.a.b rootActor;
    SlotTable actorGroup;
    a.a.a.v.a.e hudStage;
    Array<MarsTerrain> maps;
    /**
     * Tiles dug out this frame; they are removed from the map only after the world call in e(),
     * and then the list is cleared.
     */
    Array<Tile> dirtyTiles;
    /**
     * Tiles under the aim area in the previous MODE_ON frame; any that leave the area have their
     * maxAlpha reset to alpha, so partial digging is lost.
     */
    Array<Tile> visibleTiles;
    /**
     * Loose buildings made by placeBuilding; e() shades each one and pushes it toward the terrain
     * origin until it is marked destroyed.
     */
    Array<PhysicsActor> buildings;

    ShapeRenderer shapeRenderer;
    com.badlogic.gdx.graphics.g2d.h batch;
    a.a.a.t.f fpsLogger;
    /**
     * Set at construction, so the first limitFrameRate call measures from when the screen object
     * was created.
     */
    private long lastFrameMillis = System.currentTimeMillis();
    private long frameDuration;
    private float viewHeight;
    private float viewWidth;

    /**
     * Reset to null at the start of each e() and set only by a descriptionSensor contact in that
     * frame.
     */
    PhysicsActor hoveredBuilding;
    Array<Node> lifts;
    Node mainLift;
    ShaderProgram shader;
    /**
     * orbitSpeed is added to orbitAngle once per frame; orbitAngle starts at 270 and orbitRadius
     * is added to tileMap.radius for the orbit distance.
     */
    float orbitSpeed;
    float orbitAngle = 270,orbitRadius = 70;
    /**
     * Half-size in cells of the square around the hull that is scanned for tiles and fog; 30 gives
     * up to 60 by 60 cells, kept inside the grid.
     */
    int tileRange = 30;
    a.a.a.t.b ambientColor;
    a.a.a.t.l lightBuffer;

    @Override
    public void a(){
        shader.a();

    }

    /**
     * Makes a loose PhysicsActor for the token at (x, y), takes its region from the token's
     * textureName entry, gives it a dynamic box body, and registers it in buildings and hudStage.
     * e() uses this for blocks dug out of tiles, and removeBuilding uses it to return a placed
     * building as its item.
     */
    void placeBuilding(float x,float y,Token building){
        PhysicsActor mapActor = new PhysicsActor(x, y, 0.5f, 0.5f,building);
        mapActor.setRegion(AssetRegistry.getEntry(building.textureName).region);

        mapActor.createBox(10f, 3f, 0f, BodyDef.BodyType.DynamicBody, world);
        // Being in buildings is what makes e() shade this actor and pull it toward the origin each
        // frame.
        buildings.a(mapActor);
        hudStage.b(mapActor);

    }

    /**
     * Sleeps for whatever is left of a 1000/maxFPS millisecond budget since the last call. For
     * example, maxFPS 30 gives 33 ms because of integer division, so if 20 ms have passed it
     * sleeps 13. A maxFPS of zero or less turns the limit off, and an interrupt just ends the
     * sleep early.
     */
    public void limitFrameRate(int maxFPS) {
        if (maxFPS > 0) {
            long currentFrameMillis = System.currentTimeMillis();
            this.frameDuration = currentFrameMillis - this.lastFrameMillis;
            long targetMillis = 1000 / maxFPS;
            if (this.frameDuration < targetMillis) {
                try {
                    Thread.sleep(targetMillis - this.frameDuration);
                } catch (InterruptedException ignored) {
                }
            }

            // Taken after the sleep, so the next frameDuration counts only the work done between
            // calls and not the sleep itself.
            this.lastFrameMillis = System.currentTimeMillis();
        }

    }


    /**
     * Walks the half-open cell rectangle from start (inclusive) to end (exclusive) on both axes of
     * tileMap.grid and skips null cells; (x, y) is aimTarget in grid coordinates. Tiles with a
     * clear line from (x, y) pass their own radius to lightNeighbors. Tiles that are not enclosed
     * get a further call, with the radius when the line is clear or 0.3 when it is blocked. The
     * tile's frame is then chosen by slopeState and handed to the batch with the tile's rotation.
     */
    void renderTiles(int lightRangeStartX,int lightRangeStartY,int lightRangeEndX,int lightRangeEndY,int x, int y){

        float tX;
        for(int tX1 = lightRangeStartX; tX1 < lightRangeEndX;++tX1){
            for(int tY = lightRangeStartY;tY < lightRangeEndY; ++tY){
                // The grid is indexed [x][y]; the caller keeps both ranges between 0 and
                // grid.length - 1.
                Tile tile = tileMap.grid[tX1][tY];
                if(tile != null){

                    if(!tileMap.isLineBlocked(x, y, tX1, tY)){

                        tileMap.lightNeighbors(tX1, tY, tile.radius);
                    }
                    if(!tileMap.isEnclosedCell(tX1, tY)){
                        if(!tileMap.isLineBlocked(x, y, tX1, tY)){
                            tX = tile.radius;
                        } else {
                            tX =  0.3f;
                        }

                        tileMap.lightNeighbors(tX1, tY, tX);
                    }

                    batch.a(tile.kind.frames.b(tile.slopeState), tile.cellX -0.5f, tile.cellY -0.5f, 0.5f, 0.5f, 1.0f, 1.0f, 1.0f, 1.0f, tile.rotation);
                    // A non-negative overlayRotation adds a second layer drawn over the base frame.
                    if(tile.overlayRotation >= 0){
                        // Uses the same position, size and slopeState as the base frame, so the
                        // overlay lines up with it; only the frame set and the rotation differ.
                        batch.a(tile.overlayKind.frames.b(tile.slopeState), tile.cellX - 0.5f, tile.cellY -0.5f, 0.5f, 0.5f, 1.0f, 1.0f, 1.0f, 1.0f, tile.overlayRotation);

                    }
                }
            }
        }
    }

    /**
     * Destroys a placed building and undoes its links according to the type of its userData. Node:
     * leaves lifts and the remaining lifts are reset. Elevator: its userData leaves slot 2.
     * CircleCollider: it leaves lights and its image leaves slot 3. In each of these three cases a
     * loose token of the matching building is spawned at the actor's position so it can be picked
     * up again. Every case removes the actor from slot 1, and the body is passed to world.b last.
     */
    void removeBuilding(PhysicsActor actor){
        actor.destroy();
        if(actor.userData instanceof Node){
            // Clears the tile's link, so digging that tile later no longer reaches this actor
            // through tile.userData.
            actor.tile.userData =null;
            actorGroup.removeFromSlot(actor,1);

            // These token values match the oxygen building token that d() gives the player, so the
            // returned item is the same kind.
            placeBuilding(actor.A(),actor.B()
                    ,new Token("building_oxygen_part1","КИСЛОРОДНЫЙ\nПЕРЕДАТЧИК",1,16,Mode.MODE_AUTO
                            ,11,BuildingDef.OXYGEN));
            lifts.c((Node)actor.userData,true);
            // Deactivates every remaining lift and then reactivates mainLift.
            resetLifts();
        } else if(actor.userData instanceof Elevator){
            actor.tile.userData = null;
            actorGroup.removeFromSlot((Elevator)actor.userData,2);
            actorGroup.removeFromSlot(actor,1);
            placeBuilding(actor.A(),actor.B()
                    ,new Token("building_elevatorBase","АНТИГРАВИТАТОР",1,16,Mode.MODE_AUTO
                            ,12,BuildingDef.ELEVATOR));

        } else if(actor.userData instanceof CircleCollider){
            actorGroup.removeFromSlot(((CircleCollider)actor.userData).image,3);
            actorGroup.removeFromSlot(actor,1);
            lights.c((CircleCollider)actor.userData,true);
            placeBuilding(actor.A(),actor.B()
                    ,new Token("building_light","ФОНАРЬ",1,3,Mode.MODE_AUTO
                            ,10,BuildingDef.LIGHT));

        } else actorGroup.removeFromSlot(actor,1);
        // Runs after every branch, including the plain one, once the slot entries are gone.
        world.b(actor.body);

    }

    /**
     * Both left-joystick callbacks land here with their value; limbs are reset and the inverse of
     * isPressed is passed to player.player.b.
     */
    void onContactToggle(boolean isPressed){
        player.resetLimbs();
        player.player.b(!isPressed);
    }
    /**
     * Covers the same cell rectangle as renderTiles. For each tile it hands the unexplored region
     * to the batch as a 3 by 3 square shifted by 1.5 on both axes, with alpha 1 - tint.a; for
     * example, a tint alpha of 0.8 gives 0.2. The tile's tint is then passed ambientColor, so
     * lighting from the lights this frame is used once and then replaced. The x and y arguments
     * are not read.
     */
    void renderFog(int lightRangeStartX,int lightRangeStartY,int lightRangeEndX,int lightRangeEndY,int x, int y){

        for(int tX = lightRangeStartX; tX < lightRangeEndX; ++tX){
            for(int tY = lightRangeStartY; tY < lightRangeEndY; ++tY){
                Tile tile = tileMap.grid[tX][tY];
                if(tile != null) {
                    batch.a(1f, 1f, 1f, 1f - tile.tint.a);
                    batch.a(unexploredRegion.region, tile.cellX - 1.5f, tile.cellY - 1.5f, 3.0f, 3.0f);
                    tile.tint.b(ambientColor);
                }

            }
        }
    }


    /**
     * Runs once before any frame. It sets up the view size and shader, registers assets, creates
     * the world and the lists, generates the single map, creates the player, inventory, capsule,
     * lights and station, and hands out the starting items.
     */
    @Override
    public void d() {
        viewHeight = 40;
        // Keeps the ratio of a.a.a.g.b.b() to c() at a fixed view height of 40; with values 1920
        // and 1080 the width is 40 * 1920 / 1080, about 71.1.
        viewWidth = (viewHeight * a.a.a.g.b.b()) / a.a.a.g.b.c();
        ShaderProgram.s = false;
        shader = new ShaderProgram(a.a.a.g.d.a("shaders/vertex.vert"), a.a.a.g.d.a("shaders/fragment.frag"));
        // When shader.r() is false, the text from q() is printed to standard error and the process
        // exits with status 0.
        if (!shader.r()) {
            System.err.println(shader.q());
            System.exit(0);
        }
        AssetRegistry.loadAll();

        fpsLogger = new a.a.a.t.f();
        shapeRenderer = new ShapeRenderer();

        new com.badlogic.gdx.physics.box2d.b();
        // Gravity is zero; the only pull toward the planet is the per-building push toward the
        // terrain origin in e().
        world = new World(new Vector2(0, 0),false);
        maps = new Array<MarsTerrain>();
        dirtyTiles = new Array<Tile>();
        lifts = new Array<Node>();
        visibleTiles = new Array<Tile>();
        destroyQueue = new Array<PhysicsActor>();
        buildings = new Array<PhysicsActor>();
        lights = new Array<CircleCollider>();
        // Both lists must exist before e() runs, because e() and removeBuilding iterate them
        // unguarded.
        lifts = new Array<Node>();
        camera = new a.a.a.t.k(viewWidth, viewHeight);
        camera.a(true, viewWidth, viewHeight);
        camera.h = 0;
        camera.a();
        hud = new GameScreen(this,camera);
        orbitSpeed = 0.07f;
        ambientColor = new a.a.a.t.b(0.05f, 0.05f, 0.05f, 1f);
        heldLight = new CircleCollider(6f);
        new com.badlogic.gdx.math.k.a_2();
        unexploredRegion = AssetRegistry.getEntry("block_unexplored");
        aimSprite = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("iface_aim").region);
        actorGroup = new SlotTable(new com.badlogic.gdx.utils.a0.a_2(viewWidth, viewHeight, camera));
        batch = new com.badlogic.gdx.graphics.g2d.h();
        batch.a(shader);
        world.a(Vector2.c);
        // The only map; every later use goes through maps.b(0) or tileMap, which refer to the same
        // object.
        maps.a(new MarsTerrain(40, 100, 120,world, a.a.a.t.b.G));

        maps.b(0).generate(MathUtils.c(1000));
        rayCallback = new RayHitCallback();
        // rayCallback and the rest of the screen share this one map through tileMap.
        rayCallback.map = tileMap = maps.b(0);
        // Press and release both route to onContactToggle with the callback's value, so one
        // handler covers both edges.
        hud.getLeftJoystick().setOnPress(new BooleanCallback() {
            @Override
            public void onChange(boolean value) {
                onContactToggle(value);
            }
        });
        hud.getLeftJoystick().setOnRelease(new BooleanCallback() {
            @Override
            public void onChange(boolean value) {
                onContactToggle(value);
            }
        });
        // A separate circle body is built below with radius 5 at (40, 50); e() sets it to the hull
        // position and aimAngle each frame.
        player = new Player(1,2,40,-25,30,20,world);
        CircleShape circle = new CircleShape();
        new PolygonShape().a(10f,12f);
        circle.a(5f);
        BodyDef bodyDef = new BodyDef();
        bodyDef.a = BodyDef.BodyType.DynamicBody;
        bodyDef.b.a(40.0f, 50.0f);

        FixtureDef fixtureDef  = new FixtureDef();
        fixtureDef.d = 1.0f;
        fixtureDef.a = circle;
        fixtureDef.b = 1.0f;
        fixtureDef.c = 0.0F;
        Filter filter = fixtureDef.f;

        // filter.a takes solidCategory and filter.b takes playerCategory; the capsule and placed
        // buildings set the same two fields from the mask constants instead.
        filter.a = solidCategory;
        filter.b = playerCategory;
        fixtureDef.e = true;
        playerBody = world.a(bodyDef);

        playerBody.a(fixtureDef);

        camera.m = 0.70f;
        shapeRenderer.b(camera.f);
        rootActor = new a.a.a.v.a.b();
        rootActor.d(1.0f,1.0f);
        hud.layoutInventory(player.grid,40,40,hud.rootGroup);
        hud.layoutInventory(player.getDrone().getGrid(),40,130,hud.toggleGroup);

        // Links the player's grid to the drone's grid as its parent after both have been laid out.
        player.grid.setParent(player.getDrone().getGrid());
        // MODE_OFF with a String as data: in item mode this kind is placed as a block, and the
        // String is looked up in AssetRegistry for the tile's entry.
        Token blankToken = new Token("block_marsUpLayer","КОРА МАРСА",12,128,Mode.MODE_OFF,0,"block_marsUpLayer");

        player.grid.addItem(blankToken);
        // MODE_ON is the digging mode in e(), where tiles under the aim area fade and then break.
        Token itemToken = new Token("item_drill","ДРЕЛЬ",1,1,Mode.MODE_ON,2,"justdrill");
        player.grid.addItem(itemToken);
        // Slot numbers are used consistently: 1 for physics actors, 2 for player-level actors and
        // 3 for light and area images. removeBuilding removes entries from the same slots.
        actorGroup.addToSlot(rootActor,2);
        actorGroup.addToSlot(player,2);
        actorGroup.addToSlot(player.getDrone(),2);
        // A radius-3 light at its default position; every light in lists lights tiles each frame
        // and can raise player and building brightness.
        lights.a(new CircleCollider(3));
        hudStage = new a.a.a.v.a.e();
        actorGroup.addToSlot(hudStage,2);
        a.a.a.g.c.a(hud);
        lastPosition = new Vector2(0,0);
        aimTarget = new Vector2(40,-20);


        lightBuffer = new a.a.a.t.l(1000,1000, a.a.a.t.l.c.RGBA8888);
        lightBuffer.a(a.a.a.t.l.a_2.SourceOver);
        // Must run before any build mode, because the building tokens below carry BuildingDef
        // constants as their data.
        BuildingDef.initAll();
        a.a.a.v.a.k.b mainLiftImage = new a.a.a.v.a.k.b(AssetRegistry.getEntry("building_oxygenArea").region);
        actorGroup.addToSlot(mainLiftImage,3);

        mainLiftImage.d(22.0f,22.0f);

        mainLiftImage.c(player.getHullPosition().a - mainLiftImage.z()/2,player.getHullPosition().b-mainLiftImage.o()/2);
        mainLiftImage.b(true);

        // Area of radius 10 around the starting hull; e() lets the player boost while inside it or
        // inside any lift.
        mainLift = new Node(player.getHullPosition().a,player.getHullPosition().b,10,true,mainLiftImage,world);
        capsule = new CapsuleActor(0,0,7f,9.9f,world);
        PhysicsActor capsuleActor = new PhysicsActor(player.getHullPosition().a, player.getHullPosition().b, 7f, 9.9f,capsule);
        capsuleActor.name ="КАПСУЛА";
        // A kinematic body, so it is not moved by the per-building pull in e(); only the loose
        // buildings get that push.
        Body capsuleBody =  capsuleActor.createBox(1f,1f,1f, BodyDef.BodyType.KinematicBody,world);
        Filter capsuleFilter = new Filter();
        // The OR gives 50|4|1|4|2|72 = 127, all seven category bits, and filter.a is set to
        // buildingMask 50; placed buildings in e() get the same pair.
        capsuleFilter.b = (short) (((buildingMask|buildingCategory)|playerCategory)|buildingCategory| solidCategory|playerMask);
        capsuleFilter.a = buildingMask;
        capsuleBody.b().b(0).a(capsuleFilter);
        capsuleBody.b().b(0).a(true);
        capsuleActor.attach(hud.infoGroup);
        capsuleActor.b(capsule);
        capsule.d(-10.0f);
        actorGroup.addToSlot(capsuleActor,1);

        CircleCollider capsuleLight = new CircleCollider(8);
        capsuleLight.setPosition(capsuleActor.A(),capsuleActor.B());
        a.a.a.v.a.k.b capsuleLightImage = new a.a.a.v.a.k.b(AssetRegistry.getEntry("building_lightTail").region);
        actorGroup.addToSlot(capsuleLightImage,3);
        capsuleLightImage.d(18.0f,18.0f);
        capsuleLightImage.c(capsuleLight.getX() - capsuleLightImage.z()/2,capsuleLight.getY()-capsuleLightImage.o()/2);
        capsuleLight.image = capsuleLightImage;
        // The held light reuses the capsule light's image rather than having its own.
        heldLight.image = capsuleLightImage;
        lights.a(capsuleLight);
        capsule.attachedEntity = mainLift;
        capsule.attachedLight = capsuleLight;
        // The station is placed 60 units below the starting hull position.
        spaceship = new StationBuilding(player.getHullPosition().a,player.getHullPosition().b - 60f, 28.04f, 10f, 0,world);
        actorGroup.addToSlot(spaceship,1);
        actorGroup.addToSlot(spaceship.vendingMachine,1);

        // The three MODE_AUTO tokens carry a BuildingDef as data; selecting one in item mode
        // switches the player to build mode.
        Token itemToken2 = new Token("building_light","ФОНАРЬ",1,3,Mode.MODE_AUTO
                ,10,BuildingDef.LIGHT);
        player.grid.addItem(itemToken2);
        Token itemToken3 = new Token("building_oxygen_part1","КИСЛОРОДНЫЙ\nПЕРЕДАТЧИК",1,16,Mode.MODE_AUTO
                ,11,BuildingDef.OXYGEN);
        player.grid.addItem(itemToken3);
        Token itemToken4 = new Token("building_elevatorBase","АНТИГРАВИТАТОР",1,16,Mode.MODE_AUTO
                ,12,BuildingDef.ELEVATOR);
        player.grid.addItem(itemToken4);


    }

    /**
     * Runs one frame in a fixed order: camera and angle, contacts, brightness and lights, input,
     * manual forces, the world call, queued removals, drawing, then the frame limit. Removal waits
     * until after the world call, so bodies are not taken out while contacts are still being read.
     */
    @Override
    public void e(){

        a.a.a.g.e.a(0.0f, 0.0f, 0.0f, 1.0f);

        // clear the color buffer
        a.a.a.g.e.k(16384);

        Vector2 cameraTarget = new Vector2(MathUtils.c(player.getHullPosition().a,camera.a_4.a,a.a.a.g.b.j()),
                MathUtils.c(player.getHullPosition().b,camera.a_4.b,a.a.a.g.b.j()));

        camera.a_4.a(cameraTarget,0.0f);

        // 57.295776 converts radians to degrees. This call gets the previous frame's aimAngle,
        // negated, before it is recomputed, and the call after the contact loop passes the new
        // value, so the two pair up across frames.
        camera.a(-aimAngle * 57.295776f);

        // Negative results have 6.28 (about 2π) added and then 1.57 (about π/2) subtracted; for
        // example, -1.0 becomes 5.28 and then 3.71.
        aimAngle = MathUtils.a(tileMap.originY - player.getHullPosition().b,tileMap.originX -player.getHullPosition().a);

        if(aimAngle <0 ){
            aimAngle += 6.28f;
        }
        aimAngle -= 1.57f;

        Array<Contact> contacts = world.q();
        // These flags and hoveredBuilding are cleared each frame, so they only reflect contacts
        // found in this frame's list.
        player.jumping = false;
        player.frozen = false;
        hud.descriptionGroup.b(false);
        hoveredBuilding = null;
        // The building starts out interactive only when frames.b_3 is 0, and the anchor is
        // dropped, so the contacts below must set both again every frame.
        if(player.building != null) {
            player.building.interactive =player.building.frames.b_3 == 0;
            player.building.anchor = null;
        }
        for(Contact contact : contacts){
            // The tag checks in this block run only when d() is true on either fixture; the pickup
            // check further down runs for every contact.
            if(contact.a().d() || contact.b().d()) {
                if(contact.a().c() != null) {
                    if (contact.a().c().equals("groundSensor")) {
                        player.jumping = true;
                    }
                }
                if(contact.b().c() != null) {
                    if(contact.b().c().equals("groundSensor")){
                        player.jumping = true;
                    }
                }
                // In build mode, touching the building sensor marks the placement as not
                // interactive. If the other side is a PhysicsActor whose LinkController state is
                // accepted by frames.a, that actor becomes the anchor and placement is allowed
                // again.
                if(player.mode == Player.MODE_BUILD && contact.c()){
                    PhysicsActor actor = null;
                    if(contact.a().c() != null) {
                        if (contact.a().c().equals("buildingSensor")){
                            player.building.interactive = false;
                            if (contact.b().c() instanceof PhysicsActor) {
                                actor = (PhysicsActor) contact.b().c();
                            }
                        }
                    }
                    if(contact.b().c() != null) {
                        if (contact.b().c().equals("buildingSensor")) {
                            player.building.interactive = false;
                            if (contact.a().c() instanceof PhysicsActor) {
                                actor = (PhysicsActor) contact.a().c();
                            }
                        }
                    }
                    if(actor != null){
                        if(actor.userData instanceof LinkController){
                            if(player.building.frames.a(((LinkController)actor.userData).state,true)) {
                                player.building.anchor = actor;
                                player.building.interactive = true;
                            }
                        }

                    }
                }


                if(contact.c()) {
                    if (contact.a().c() != null) {
                        if (contact.a().c().equals("player")) {
                            if (contact.b().c() instanceof Elevator) {
                                // An Elevator contact freezes the player, which makes the left
                                // stick steer instead of walk later in this frame.
                                player.frozen = true;
                            }
                        }
                    }

                    if (contact.b().c() != null) {
                        if (contact.b().c().equals("player")) {
                            if (contact.a().c() instanceof Elevator) {
                                player.frozen = true;
                            }
                        }
                    }
                }

                // The last descriptionSensor contact in the list wins. Attached actors get the
                // builder description and the others get the building description.
                if(contact.c()) {
                    PhysicsActor newActor = null;
                    if (contact.a().c() != null) {
                        if (contact.a().c().equals("descriptionSensor") && contact.b().c() instanceof PhysicsActor) {
                            newActor = (PhysicsActor) contact.b().c();

                        }
                    }
                    if (contact.b().c() != null) {
                        if (contact.b().c().equals("descriptionSensor") && contact.a().c() instanceof PhysicsActor) {
                            newActor = (PhysicsActor) contact.a().c();
                        }
                    }
                    if (newActor != null) {

                        if (!newActor.attached) {
                            hud.showBuildingDescription(newActor.name);
                        } else {
                            hud.showBuilderDescription(newActor.name);
                        }
                        hoveredBuilding = newActor;
                    }

                }
            }
            // This local Fixture hides the player field, so the field is written as this.player
            // inside this block.
            Fixture player = null;
            PhysicsActor actor = null;
            if(contact.a().c() instanceof PhysicsActor || contact.b().c() instanceof PhysicsActor) {
                if (contact.a().c() != null) {
                    if (contact.a().c().equals("player")) {
                        player = contact.b();
                        actor = (PhysicsActor)contact.b().c();
                    }
                }

                if (contact.b().c() != null) {
                    if (contact.b().c().equals("player")) {
                        player = contact.a();
                        actor = (PhysicsActor)contact.a().c();
                    }
                }
                if(actor != null){
                    if(actor.userData instanceof Token){
                        // Only when addItem returns true is the actor destroyed and queued; its
                        // actual removal waits for destroyQueue to find a negative fadeTimer.
                        if(this.player.grid.addItem((Token)actor.userData)){
                            actor.destroy();
                            player.a().a(false);
                            destroyQueue.a(actor);

                        }
                    } else  if(actor.userData instanceof LinkController){
                        LinkController link = (LinkController)actor.userData;
                        if(link.paused){
                            // 0.017453292 converts degrees to radians; a timer of 90 gives an
                            // aimAngle of about 1.5708 for the rest of this frame.
                            aimAngle =link.timer * 0.017453292f;
                        }
                    }
                }
            }

        }
        camera.a(aimAngle * 57.295776f);
        // Boosting is allowed while the hull is inside mainLift or inside any lift in lifts.
        boolean canBoost = mainLift.isWithin(player.getHullPosition());
        Iterator<Node> iterator = lifts.iterator();
        while(iterator.hasNext()){
            canBoost |= iterator.next().isWithin(player.getHullPosition());
        }
        this.player.setBoosting(canBoost);
        hud.oxygenBar.setFill(this.player.getEnergy());
        // The quad's fourth value is 1 - reserve / 100; a reserve of 75 gives 0.25.
        hud.bottomQuad.c(0,0,0,1 - (this.player.getReserve()/100.f));
        // Moves aimTarget to orbitAngle on a circle around the terrain origin, then advances the
        // angle for the next frame.
        aimTarget.a(tileMap.originX + MathUtils.b(orbitAngle) * (tileMap.radius + orbitRadius),tileMap.originY + MathUtils.g(orbitAngle) * (tileMap.radius + orbitRadius));
        orbitAngle += orbitSpeed;
        shapeRenderer.b(camera.f);
        shapeRenderer.a(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.a(aimTarget.a,aimTarget.b,5.0f);
        shapeRenderer.d();
        // Brightness starts from 1 minus 180 divided by the hull-to-aimTarget distance, after the
        // distance has passed through MathUtils.a with 0 and 180, taken as an absolute value and
        // passed through MathUtils.a with 0.2 and 1. A blocked line to aimTarget forces 0.2
        // instead.
        float brightness =MathUtils.a(Math.abs(1 - (180/MathUtils.a(new Vector2(player.getHullPosition().a - aimTarget.a,player.getHullPosition().b-aimTarget.b).a(),0.0f,180.0f))),0.2f,1.0f);
        if(tileMap.isLineBlocked((int)player.getHullPosition().a - tileMap.originX + tileMap.gridOffset,(int)player.getHullPosition().b - tileMap.originY + tileMap.gridOffset,(int)aimTarget.a - tileMap.originX + tileMap.gridOffset,(int)aimTarget.b - tileMap.originY + tileMap.gridOffset)){

            brightness = 0.2f;
        }
        for(CircleCollider light : lights){
            // At a light's centre this term is 1.2; Math.max keeps it only where it beats the
            // current brightness.
            brightness = Math.max(brightness,1.2f-  (new Vector2(player.getHullPosition().a - light.getX(),player.getHullPosition().b - light.getY()).a()/light.getRadius()));
        }
        for(PhysicsActor buildingActor : buildings){
            // Each loose building gets the same brightness rule as the player, from its own
            // position, and is given a new grey color from it.
            float covered = MathUtils.a(Math.abs(1 - (180/MathUtils.a(new Vector2(buildingActor.A() - aimTarget.a,buildingActor.B()-aimTarget.b).a(),0.0f,180.0f))),0.2f,1.0f);

            if(tileMap.isLineBlocked((int)buildingActor.A() - tileMap.originX + tileMap.gridOffset,(int)buildingActor.B() - tileMap.originY + tileMap.gridOffset,(int)aimTarget.a - tileMap.originX + tileMap.gridOffset,(int)aimTarget.b - tileMap.originY + tileMap.gridOffset)){
                covered = 0.2f;
            }
            for(CircleCollider light : lights){
                // Example: a light of radius 6 at distance 3 gives 1.2 - 0.5 = 0.7, which replaces
                // a lower value.
                covered = Math.max(covered,1.2f-(new Vector2(buildingActor.A() - light.getX(),buildingActor.B() - light.getY()).a()/light.getRadius()));
            }
            buildingActor.color = new a.a.a.t.b(covered,covered,covered, 1);
        }

        // An itemId of exactly 10 on the selected slot's item forces full brightness.
        if(player.selectedSlot != null && player.selectedSlot.item != null){
            if(player.selectedSlot.item.itemId == 10){
                brightness = 1;
            }
        }
        // The drone is given the same color object as the player, so they are always shaded alike.
        player.tint = new a.a.a.t.b(brightness, brightness, brightness, 1);
        player.getDrone().color = player.tint;
        // The same itemId-10 condition moves the personal light to the hull's whole-number
        // position before it lights tiles.
        if(player.selectedSlot != null && player.selectedSlot.item != null){
            if(player.selectedSlot.item.itemId == 10){
                heldLight.setPosition((int)player.getHullPosition().a,(int)player.getHullPosition().b);
                heldLight.collide(tileMap);
            }
        }

        for(CircleCollider light : lights){
            light.collide(tileMap);
        }

        fpsLogger.a();
        // Straight-line distance moved by the hull since the previous frame.
        float mag = (float) Math.sqrt(Math.pow(player.getHullPosition().a - lastPosition.a, 2) + Math.pow(player.getHullPosition().b - lastPosition.b, 2));
        lastPosition = new Vector2(player.getHullPosition().a, player.getHullPosition().b);


        if(hud.getLeftJoystick().getStrength() > 0) {

            if (!player.frozen) {
                // Only the stick's x component drives walking, scaled by 45.
                player.walk( hud.getLeftJoystick().getNormalizedX() * 45f, mag);
            } else {
                // While frozen by an Elevator contact the left stick steers instead of walking,
                // turned a quarter: x force from -y, y force from x.
                float dirX = -hud.getLeftJoystick().getNormalizedY()* 1500f  ;
                float dirY = hud.getLeftJoystick().getNormalizedX()* 1500f ;
                player.applySteering(dirX, dirY,1);
            }
        }

        if(hud.getRightJoystick().getStrength() > 0){
            // Build mode doubles the right-stick force, 10 instead of 5.
            float forceScaler  = player.mode != Player.MODE_BUILD ? 5 : 10;
            // The stick's y is negated before scaling, and the arm angle is the stick's degrees
            // negated minus 90.
            player.moveTarget( hud.getRightJoystick().normalizedX * forceScaler,-hud.getRightJoystick().normalizedY * forceScaler);
            player.aimArm(-hud.getRightJoystick().getDegrees() - 90,new Vector2(player.getAimPosition().a - player.getHullPosition().a,player.getAimPosition().b - player.getHullPosition().b).a());
        }
        // Puts the circle body built in d() at the hull position with aimAngle.
        playerBody.a(player.getHullPosition(),aimAngle);
        player.update(30,maps.b(0).originX,maps.b(0).originY,aimAngle);
        for(PhysicsActor buildingActor : buildings){
            if(!buildingActor.destroyed){

                // The building's offset from the terrain origin goes through force.b(), is negated
                // and is scaled by 10, so the push always points back toward the origin.
                Vector2 force = new Vector2(buildingActor.body.d().a - tileMap.originX ,buildingActor.body.d().b - tileMap.originY);
                force.b();
                buildingActor.body.b(new Vector2(-force.a * 10f,-force.b * 10f),buildingActor.body.e(),true);
            }
        }
        if(world != null) {

            // 1/30 matches the 30 passed to limitFrameRate at the end of the frame.
            world.a(1 / 30f, 6, 6);
            // Tiles and queued actors are removed only when world.r() is false.
            if (!world.r()) {
                if (dirtyTiles.b_3 > 0) {
                    for (int i = 0; i < dirtyTiles.b_3; ++i) {
                        tileMap.removeTile(dirtyTiles.b(i).cellX, dirtyTiles.b(i).cellY, dirtyTiles.b(i));
                        dirtyTiles.b(i).body.a(false);

                    }
                    // Cleared after the loop, so each dug tile is removed exactly once.
                    dirtyTiles.a();
                }
                if(destroyQueue.b_3 > 0){
                    for(int i = 0; i < destroyQueue.b_3; ++i){

                        // Actors whose fadeTimer is still zero or above stay queued and are
                        // checked again next frame.
                        if(destroyQueue.b(i).fadeTimer < 0) {
                            hudStage.c(destroyQueue.b(i));
                            buildings.c(destroyQueue.b(i), true);
                            world.b(destroyQueue.b(i).body);
                            // The post-decrement keeps i on the element that moved into the freed
                            // index, so it is not skipped.
                            destroyQueue.c(i--);
                        }
                    }

                }
            }
        }

        actorGroup.s();
        actorGroup.p();
        hud.p();

        batch.m();

        batch.b(camera.f);
        batch.a(a.a.a.t.b.e);
        batch.a(tileMap.texture, tileMap.originX - tileMap.viewRange/2, tileMap.originY - tileMap.extent/2, tileMap.viewRange, tileMap.extent);
        int findRangeStartX,findRangeEndX,findRangeStartY,findRangeEndY;

        // Turns the hull position into grid indices (minus origin, plus gridOffset) and widens by
        // tileRange. For example, hull x 100, origin 80, gridOffset 60 and range 30 give 50 to
        // 110, kept between 0 and grid.length - 1.
        findRangeStartX = MathUtils.a((int)(player.getHullPosition().a - tileMap.originX - tileRange + tileMap.gridOffset),0, tileMap.grid.length-1);
        findRangeStartY = MathUtils.a((int)(player.getHullPosition().b - tileMap.originY - tileRange + tileMap.gridOffset),0, tileMap.grid.length-1);
        findRangeEndX = MathUtils.a((int)(player.getHullPosition().a - tileMap.originX + tileRange + tileMap.gridOffset),0, tileMap.grid.length-1);
        findRangeEndY = MathUtils.a((int)(player.getHullPosition().b - tileMap.originY + tileRange + tileMap.gridOffset),0, tileMap.grid.length-1);


        // aimTarget is converted to grid coordinates with the same minus-origin, plus-gridOffset
        // formula.
        renderTiles(findRangeStartX,findRangeStartY,findRangeEndX,findRangeEndY,(int)aimTarget.a - tileMap.originX + tileMap.gridOffset,(int)aimTarget.b - tileMap.originY+ tileMap.gridOffset);
        findRangeStartX = MathUtils.a((int)(player.getHullPosition().a - tileMap.originX - tileRange + tileMap.gridOffset),0, tileMap.grid.length-1);
        findRangeStartY = MathUtils.a((int)(player.getHullPosition().b - tileMap.originY - tileRange + tileMap.gridOffset),0, tileMap.grid.length-1);
        findRangeEndX = MathUtils.a((int)(player.getHullPosition().a - tileMap.originX + tileRange + tileMap.gridOffset),0, tileMap.grid.length-1);
        findRangeEndY = MathUtils.a((int)(player.getHullPosition().b - tileMap.originY + tileRange + tileMap.gridOffset),0, tileMap.grid.length-1);

        renderFog(findRangeStartX,findRangeStartY,findRangeEndX,findRangeEndY,(int)aimTarget.a - tileMap.originX + tileMap.gridOffset,(int)aimTarget.b - tileMap.originY+ tileMap.gridOffset);
        Vector2 pos = player.aimArea.getCenter();
        batch.a(1f, 1f, 1f, 1f);
        batch.a(aimSprite,pos.a,pos.b,-0.5f,-0.5f,0.7f,0.7f,1.0f,1.0f,player.t());
        batch.d();
        shapeRenderer.b(camera.f);
        shapeRenderer.a(ShapeRenderer.ShapeType.Filled);
        int mode = player.mode;
        if(mode == Player.MODE_ITEM){
            InventorySlot selectedSlot = player.selectedSlot;
            if(selectedSlot != null && selectedSlot.item != null){
                // Tiles that were under the aim area last frame but not now have maxAlpha set back
                // to alpha, so digging progress on them restarts.
                Array<Tile> newTiles = player.aimArea.queryTiles(tileMap);
                for(Tile tile : visibleTiles){
                    if(tile != null) {
                        if (!newTiles.a(tile, true)) {
                            tile.maxAlpha = tile.alpha;
                        }
                    }
                }
                Token item = player.selectedSlot.item;
                int itemMode = item.mode;
                if(itemMode != Mode.MODE_OFF){
                    if(itemMode == Mode.MODE_ON){

                        for(Tile tile : newTiles){
                            if(tile != null) {
                                // maxAlpha is on a 0..255 scale, so 255 shades white. Each frame
                                // with the right stick above 0.1 takes 20 off, so a tile at 255
                                // breaks on the thirteenth frame (255 - 13 * 20 = -5).
                                float tCol = tile.maxAlpha / 255.0f;
                                a.a.a.t.b color = new a.a.a.t.b(tCol, tCol, tCol, 1);
                                if(!tileMap.isSurrounded(tile.cellX,tile.cellY)){

                                    // Tiles with three vertices take the nine-argument call for
                                    // the main shape and, when present, the overlay; all others
                                    // take the 1 by 1 call at vertices[0].
                                    if (tile.vertices.b_3 == 3) {

                                        shapeRenderer.a(tile.vertices.b(0).a, tile.vertices.b(0).b, tile.vertices.b(1).a, tile.vertices.b(1).b, tile.vertices.b(2).a, tile.vertices.b(2).b, color, color, color);
                                        if (tile.overlayVertices.b_3 != 0) {
                                            shapeRenderer.a(tile.overlayVertices.b(0).a, tile.overlayVertices.b(0).b, tile.overlayVertices.b(1).a, tile.overlayVertices.b(1).b, tile.overlayVertices.b(2).a, tile.overlayVertices.b(2).b, color, color, color);

                                        }
                                    } else {
                                        shapeRenderer.a(tile.vertices.b(0).a, tile.vertices.b(0).b, 1.0f, 1.0f, color, color, color, color);
                                    }
                                    if (hud.getRightJoystick().getStrength() > 0.1f) {
                                        tile.maxAlpha -= 20;
                                        // A broken tile first removes any linked building. The
                                        // tile is then queued in dirtyTiles for removal after the
                                        // world call, and a loose MODE_OFF token with the tile's
                                        // key and priority is spawned so the block can be
                                        // collected and placed again.
                                        if (tile.maxAlpha <= 0) {
                                            if (tile.userData instanceof PhysicsActor) {
                                                removeBuilding((PhysicsActor) tile.userData);
                                            }
                                            dirtyTiles.a(tile);
                                            placeBuilding(tile.cellX, tile.cellY, new Token(tile.kind.key
                                                    , "ЗЕМЛЯ", 1, 128, Mode.MODE_OFF, tile.priority, tile.kind.key));
                                        }
                                    }
                                }

                            }
                        }
                        // Only this branch updates visibleTiles, so leaving MODE_ON keeps the last
                        // dug set until digging resumes.
                        visibleTiles = newTiles;
                    } else if(itemMode == Mode.MODE_AUTO){

                        // Switches to build mode with the item's BuildingDef; the MODE_BUILD
                        // branch below then takes over from the next frame.
                        player.building = (BuildingDef)item.data;
                        player.mode = Player.MODE_BUILD;
                        player.buildSensors();
                    }
                } else {
                    // mark the free cell next to each reachable tile and place blocks there on request
                    Array<Tile> placedTiles = new Array<Tile>();
                    for(Tile tile : newTiles){
                        if(tile != null){
                            // nearestOpenSide returns -1 or 1 for the cell below or above, -2 or 2
                            // for the cell left or right, and 0 when there is no open side, in
                            // which case nothing is marked.
                            int side = tileMap.nearestOpenSide(tile.cellX, tile.cellY, player.getAimPosition().a, player.getAimPosition().b);
                            Vector2 cell = new Vector2();
                            if(side == -1){
                                cell.a(tile.cellX, tile.cellY - 1);
                            } else if(side == 1){
                                cell.a(tile.cellX, tile.cellY + 1);
                            } else if(side == -2){
                                cell.a(tile.cellX - 1, tile.cellY);
                            } else if(side == 2){
                                cell.a(tile.cellX + 1, tile.cellY);
                            }
                            if(side != 0){
                                shapeRenderer.b(cell.a - 0.5f, cell.b - 0.5f, 1.0f, 1.0f);
                                if(player.placeRequested){
                                    Token placedItem = player.selectedSlot.item;
                                    if(placedItem != null){
                                        // cell is in world cells, so it is converted to grid
                                        // indices before placeTile. One item is removed from the
                                        // selected slot for each block placed, and the loop stops
                                        // placing once the slot's item becomes null.
                                        Tile placed = tileMap.placeTile((int)cell.a - tileMap.originX + tileMap.gridOffset, (int)cell.b - tileMap.originY + tileMap.gridOffset, AssetRegistry.getEntry((String)placedItem.data), player.selectedSlot.item.itemId);
                                        player.grid.removeOne(player.selectedSlot);
                                        placedTiles.a(placed);
                                    }
                                }
                            }
                        }
                    }
                    // Orientation and activation run only after every placement in this frame,
                    // with the same world-to-grid conversion.
                    for(Tile tile : placedTiles){
                        tileMap.orientTile(tile.cellX - tileMap.originX + tileMap.gridOffset, tile.cellY - tileMap.originY + tileMap.gridOffset);
                        tileMap.activateTile(tile.cellX - tileMap.originX + tileMap.gridOffset, tile.cellY - tileMap.originY + tileMap.gridOffset);
                    }
                    // Cleared once per frame, so a single request places at most one round of
                    // blocks.
                    if(player.placeRequested){
                        player.placeRequested = false;
                    }
                }
            }
        } else if(mode == Player.MODE_BUILD){
            Vector2 placePos = player.aimArea.getCenter();
            // The aim centre's angle around the terrain origin in degrees, minus 90; it becomes
            // the ghost's rotation unless an anchor replaces it.
            float angle = MathUtils.a(placePos.b - tileMap.originY, placePos.a - tileMap.originX) * 57.295776f - 90.0f;
            float halfWidth = player.building.width / 2.0f;
            float halfHeight = player.building.height / 2.0f;
            int cellX = (int)placePos.a - tileMap.originX + tileMap.gridOffset;
            int cellY = (int)placePos.b - tileMap.originY + tileMap.gridOffset;
            boolean wasInteractive = player.building.interactive;
            int playerCellX = (int)(player.getHullPosition().a - tileMap.originX + tileMap.gridOffset);
            int playerCellY = (int)(player.getHullPosition().b - tileMap.originY + tileMap.gridOffset);
            // Placement stays allowed only if the contacts allowed it and the line from the aim
            // cell to the hull cell is not blocked.
            player.building.interactive = !tileMap.isLineBlocked(cellX, cellY, playerCellX, playerCellY) & wasInteractive;
            player.building.tile = null;
            // Stationary buildings snap along the line from the terrain origin through the first
            // tile hit, at that tile's distance plus 0.8 of the building height. For example, a
            // tile 30 from the origin and a height of 5 give 34.
            if(player.building.stationary && player.building.interactive){
                // snap onto the first tile between the aim tip and the probe
                Vector2 probePos = new Vector2(player.targetMarker.A(), player.targetMarker.B());
                player.target.b(probePos);
                Tile hit = tileMap.firstTileOnLine(cellX, cellY, (int)probePos.a - tileMap.originX + tileMap.gridOffset, (int)probePos.b - tileMap.originY + tileMap.gridOffset);
                if(hit != null){
                    float hitAngle = MathUtils.a(hit.cellY - tileMap.originY, hit.cellX - tileMap.originX);
                    float distance = (float) Math.sqrt(Math.pow(hit.cellX - tileMap.originX, 2.0) + Math.pow(hit.cellY - tileMap.originY, 2.0)) + player.building.height * 0.8f;
                    placePos.a(MathUtils.a(hitAngle) * distance + tileMap.originX, MathUtils.f(hitAngle) * distance + tileMap.originY);
                    player.building.tile = hit;
                }
                // A stationary building can be placed only when the line actually hit a tile.
                player.building.interactive &= player.building.tile != null;
            }
            PhysicsActor anchor = player.building.anchor;
            float angleOffset;
            // With an anchor, every non-null template slot gives a candidate point beside the
            // anchor, offset by half the two widths or heights plus the slot vector, and then
            // passed to anchor.b. The candidate with the smallest Vector2.b value measured from
            // the aim centre wins, and its angle is added to the anchor's t().
            if(anchor != null){
                LinkController template = player.building.config;
                angle = anchor.t();
                Array<Vector2> candidates = new Array<Vector2>();
                if(template.vectors[BuildingDef.SLOT_MIDDLE] != null){
                    Vector2 point = new Vector2((-player.building.anchor.width - player.building.width) / 2.0f + template.vectors[BuildingDef.SLOT_MIDDLE].a, template.vectors[BuildingDef.SLOT_MIDDLE].b);
                    player.building.anchor.b(point);
                    candidates.a(point);
                }
                if(template.vectors[BuildingDef.SLOT_BOTTOM_LEFT] != null){
                    Vector2 point = new Vector2((player.building.anchor.width + player.building.width) / 2.0f + template.vectors[BuildingDef.SLOT_BOTTOM_LEFT].a, template.vectors[BuildingDef.SLOT_BOTTOM_LEFT].b);
                    player.building.anchor.b(point);
                    candidates.a(point);
                }
                if(template.vectors[BuildingDef.SLOT_BOTTOM_RIGHT] != null){
                    Vector2 point = new Vector2(template.vectors[BuildingDef.SLOT_BOTTOM_RIGHT].a, (player.building.anchor.height + player.building.height) / 2.0f + template.vectors[BuildingDef.SLOT_BOTTOM_RIGHT].b);
                    player.building.anchor.b(point);
                    candidates.a(point);
                }
                if(template.vectors[BuildingDef.SLOT_TOP] != null){
                    Vector2 point = new Vector2(template.vectors[BuildingDef.SLOT_TOP].a, (-player.building.anchor.height - player.building.height) / 2.0f + template.vectors[BuildingDef.SLOT_TOP].b);
                    player.building.anchor.b(point);
                    candidates.a(point);
                }
                if(candidates.b_3 > 0){
                    // pick the anchor point nearest to the aim tip
                    angleOffset = template.indices[0];
                    float best = Vector2.b(candidates.b(0).a - player.aimArea.getCenter().a, candidates.b(0).b - player.aimArea.getCenter().b);
                    placePos = candidates.b(0);
                    for(int i = 0; i < candidates.b_3; i++){
                        float dist = Vector2.b(candidates.b(i).a - player.aimArea.getCenter().a, candidates.b(i).b - player.aimArea.getCenter().b);
                        // The comparison is strict, so on a tie the earlier candidate is kept.
                        if(best > dist){
                            placePos = candidates.b(i);
                            angleOffset = template.indices[i];
                            best = dist;
                        }
                    }
                    angle += angleOffset;
                } else {
                    angleOffset = 0.0f;
                }
            } else {
                angleOffset = 0.0f;
            }
            batch.m();
            // The ghost's color shows whether placement is currently allowed.
            batch.a(player.building.interactive ? a.a.a.t.b.e : a.a.a.t.b.E);
            batch.a(player.building.sprite, placePos.a - halfWidth, placePos.b - halfHeight, halfWidth, halfHeight, player.building.width, player.building.height, 1.0f, 1.0f, angle);
            batch.d();
            // The new LinkController holds the template's four slot vectors, the building's typeId
            // as state, and angle - 180 - angleOffset as timer. With angle 90 and offset 0 the
            // timer is -90, which a paused link later turns into aimAngle.
            if(player.placeRequested && player.building.interactive){
                LinkController link = new LinkController();
                Vector2[] anchors = new Vector2[4];
                link.vectors = anchors;
                LinkController template = player.building.config;
                anchors[BuildingDef.SLOT_BOTTOM_RIGHT] = template.vectors[BuildingDef.SLOT_BOTTOM_RIGHT];
                anchors[BuildingDef.SLOT_TOP] = template.vectors[BuildingDef.SLOT_TOP];
                anchors[BuildingDef.SLOT_BOTTOM_LEFT] = template.vectors[BuildingDef.SLOT_BOTTOM_LEFT];
                anchors[BuildingDef.SLOT_MIDDLE] = template.vectors[BuildingDef.SLOT_MIDDLE];
                link.state = player.building.typeId;
                link.timer = angle - 180.0f - angleOffset;
                link.paused = template.paused;
                PhysicsActor placed = new PhysicsActor(placePos.a, placePos.b, player.building.width, player.building.height, link);
                placed.setSprite(player.building.sprite);
                // The label is taken only when the selected item's data is this same building;
                // otherwise the name stays null.
                placed.name = player.selectedSlot != null && player.selectedSlot.item != null && player.selectedSlot.item.data == player.building ? player.selectedSlot.item.label : null;
                Body body = placed.createBody(BodyDef.BodyType.KinematicBody, world);
                for(int i = 0; i < player.building.shapes.b_3; i++){
                    FixtureDef fixtureDef = new FixtureDef();
                    fixtureDef.a = player.building.shapes.b(i);
                    fixtureDef.d = 1.0f;
                    fixtureDef.b = 1.0f;
                    fixtureDef.c = 0.0f;
                    Filter filter = fixtureDef.f;
                    filter.a = buildingMask;
                    fixtureDef.e = player.building.solid;
                    // This works out to 127, the same value as the capsule's filter, while
                    // filter.a again takes buildingMask.
                    filter.b = (short) (buildingMask | (buildingCategory | playerCategory | playerMask) | solidCategory);
                    body.a(fixtureDef).a(placed);
                }
                // The body's angle is passed in radians, converted from the degree value used for
                // the ghost.
                placed.body.a(placePos.a, placePos.b, angle * 0.017453292f);
                actorGroup.addToSlot(placed, 1);
                link.owner = placed;
                if (player.building.behavior != null) player.building.behavior.apply(placed, this);
                PhysicsActor anchorActor = player.building.anchor;
                if(anchorActor != null){
                    LinkController anchorLink = (LinkController) anchorActor.userData;
                    // The anchor's type and point arrays are created on first use, and each placed
                    // building appends its typeId and position together before updateLinks runs.
                    if(anchorLink.types == null){
                        anchorLink.types = new Array<Integer>();
                    }
                    if(anchorLink.points == null){
                        anchorLink.points = new Array<Vector2>();
                    }
                    anchorLink.types.a(Integer.valueOf(player.building.typeId));
                    Array<Vector2> points = anchorLink.points;
                    player.building.anchor.e(placePos);
                    points.a(placePos);
                    anchorLink.updateLinks();
                }
                // The flag is cleared only here, so a request made while placement is not allowed
                // stays set until a placement succeeds.
                player.placeRequested = false;
            }
        }



        shapeRenderer.d();

        hud.s();
        camera.a();

        // Sleeps for the rest of a 33 ms budget, matching the 1/30 passed to the world.
        limitFrameRate(30);



    }

    /**
     * Sets the capsule's jet firing and hands a.a.a.v.a.j.a_2 sequences to the capsule, the drone,
     * the player, hud.bottomQuad and hud.rootGroup. The drone, player and rootGroup get the same
     * shape: a 1.0 value, false, a 6.0 value, then true.
     */
    void launchCapsule(){
        Vector2 aimVect = new Vector2(capsule.A()-tileMap.originX,capsule.B()-tileMap.originY);
        aimVect.b();
        capsule.setJetFiring(true);
        capsule.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(1.0F), a.a.a.v.a.j.a_2.b(10.0F)));
        capsule.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(3.0F), a.a.a.v.a.j.a_2.a(0.0F, -25.0F, 6.0F, Interpolation.e)));
        player.getDrone().a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(1.0F), a.a.a.v.a.j.a_2.a(false), a.a.a.v.a.j.a_2.a(6.0F), a.a.a.v.a.j.a_2.a(true)));
        player.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(1.0F), a.a.a.v.a.j.a_2.a(false), a.a.a.v.a.j.a_2.a(6.0F), a.a.a.v.a.j.a_2.a(true)));
        hud.bottomQuad.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(a.a.a.t.b.i, 1.0F, Interpolation.b), a.a.a.v.a.j.a_2.a(1.0F), a.a.a.v.a.j.a_2.a(a.a.a.t.b.k, 1.0F, Interpolation.b), a.a.a.v.a.j.a_2.a(3.0F), a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(a.a.a.t.b.i, 1.0F, Interpolation.b), a.a.a.v.a.j.a_2.a(1.0F), a.a.a.v.a.j.a_2.a(a.a.a.t.b.k, 1.0F, Interpolation.b))));
        hud.rootGroup.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(1.0F), a.a.a.v.a.j.a_2.a(false), a.a.a.v.a.j.a_2.a(6.0F), a.a.a.v.a.j.a_2.a(true)));

    }


    /**
     * Every lift in lists is set inactive and its image gets b(false); mainLift is reactivated
     * after the loop, so it always ends up active.
     */
    void resetLifts(){
        Iterator<Node> iterator = lifts.iterator();
        while(iterator.hasNext()){
            Node node = iterator.next();
            node.active = false;
            node.image.b(false);

        }
        mainLift.setActive(true);
    }

    /**
     * hoveredBuilding is only non-null after a descriptionSensor contact in the latest e();
     * otherwise this throws NullPointerException.
     */
    void activateHovered(){

        hoveredBuilding.attachedActor.b(true);
    }

}
