/*
 * Builds the in-game control layer as one stage-like class: two joysticks and jump, place,
 * aim-radius and drone buttons on rootGroup, a builder panel offering three buildings, a building
 * description panel with two alternative action buttons, an info overlay, an oxygen bar, and
 * inventory slot grids. Button listeners switch groups with b(true/false) and write straight into
 * gameRef.player's mode, building and flags. The two a overrides and b share slotPressed and
 * selectedCell: the four-argument a picks a slot, the three-argument a moves the picked item's
 * icon while slotPressed, and b moves or stacks the item and clears slotPressed.
 */
package com.fendario.starbox;

import com.fendario.starbox.inventory.InventoryGrid;
import com.fendario.starbox.inventory.InventorySlot;

public class GameScreen extends a.a.a.v.a.h {
    private GameScreen2 gameRef;
    public a.a.a.v.a.e rootGroup, controlsGroup, builderGroup, descriptionGroup;
    public a.a.a.v.a.e infoGroup, buildGroup;
    /**
     * These are static, so each new GameScreen overwrites them, and code that reads
     * GameScreen.uiScale sees the values from the most recently constructed screen.
     */
    public static float uiScale, screenWidth, screenHeight;
    public OxygenBar oxygenBar;
    private SpriteActor controlJoystickButton, researchButton, droneButton;
    private SpriteActor researchDroneButton, constructorModeButton, builderOptionButton;
    public a.a.a.v.a.e toggleGroup, descriptionPanelGroup;
    private SpriteActor builderButtonUp, builderButtonDown;
    public a.a.a.v.a.k.b topQuad, bottomQuad;
    /**
     * Set to true only when the four-argument a hits an InventorySlot, and reset on every call to
     * b. The three-argument a moves an icon only while it is true.
     */
    private boolean slotPressed;
    /**
     * Stays set between presses. Before it is replaced, the previous cell gets the "#DC143C" color
     * back, so at most one slot keeps the a.a.a.t.b.x highlight.
     */
    public InventorySlot selectedCell;
    public Tracker joystickPad;
    public a.a.a.v.a.k.c descriptionLabel;
    private Joystick joystickLeft, joystickRight;

    public GameScreen(final GameScreen2 game, a.a.a.t.k camera) {
        // The same two values passed here are stored in screenWidth and screenHeight on the next
        // two lines, so the layout math below matches the size given to the superclass.
        super(new com.badlogic.gdx.utils.a0.a_2(a.a.a.g.b.b(), a.a.a.g.b.c()));
        screenWidth = a.a.a.g.b.b();
        screenHeight = a.a.a.g.b.c();
        this.gameRef = game;

        // Only the width is used. At a width of 1920, uiScale is 1.5 and the 220 joystick base
        // becomes 330. The vertical positions scale with width too, not with height.
        uiScale = screenWidth / 1280f;
        // Has to run before the this.a and b calls below, and before the add*Panels helpers,
        // because all of them use these group fields.
        initGroups();

        this.joystickPad = new Tracker(screenWidth, screenHeight, camera);
        this.a(rootGroup);
        this.a(controlsGroup);
        this.a(builderGroup);
        // descriptionGroup sits inside rootGroup rather than on the screen, unlike the other
        // groups added here.
        rootGroup.b(descriptionGroup);
        this.a(infoGroup);
        this.a(buildGroup);
        this.a(joystickPad);
        // These four start with b(false). In this file only constructorModeButton passes true, to
        // builderGroup.
        controlsGroup.b(false);
        builderGroup.b(false);
        infoGroup.b(false);
        joystickPad.b(false);


        float playerHelperSize = uiScale * 220f;
        // With uiScale 1 the left joystick sits at (110, 110). The right one sits at x =
        // screenWidth - 330, which is 950 on a 1280-wide screen, so its right edge (1170) is 110
        // from the screen edge and the two margins match.
        joystickLeft = new Joystick(playerHelperSize/2f, playerHelperSize/2f, playerHelperSize, playerHelperSize, "iface_controlJoystick");
        joystickLeft.a(a.a.a.t.b.a("#DC143C"));
        joystickRight = new Joystick(screenWidth - (playerHelperSize * 1.5f), playerHelperSize/2f, playerHelperSize, playerHelperSize, "iface_controlJoystick2");
        joystickRight.a(a.a.a.t.b.a("#DC143C"));
        rootGroup.b(joystickLeft);
        rootGroup.b(joystickRight);

        float buttonSize = uiScale * 100f;
        // At uiScale 1 this is 180 in from the right edge and 300 up, which is three button
        // heights.
        SpriteActor jumpButton = new SpriteActor(screenWidth - 180f * uiScale, buttonSize * 3f, buttonSize, buttonSize, AssetRegistry.getEntry("iface_jumpButton").region);
        jumpButton.image.a(a.a.a.t.b.a("#DC143C"));
        jumpButton.a(new a.a.a.v.a.l.b() {
            @Override
            public void b(a.a.a.v.a.f event, float x, float y) {
                // consumeJump runs on every tap. The sequence built from i.disabled, 0.5f and
                // i.enabled is then added to the button through a.
                game.player.consumeJump();
                jumpButton.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.i.disabled), a.a.a.v.a.j.a_2.a(0.5f),
                        a.a.a.v.a.j.a_2.a(a.a.a.v.a.i.enabled)));
                super.b(event, x, y);
            }
        });
        rootGroup.b(jumpButton);

        controlJoystickButton = new SpriteActor(buttonSize * 0.8f, buttonSize * 3f, buttonSize, buttonSize, AssetRegistry.getEntry("iface_controlJoystick2").region);
        controlJoystickButton.image.a(a.a.a.t.b.a("#DC143C"));
        controlJoystickButton.a(new a.a.a.v.a.l.b() {
            @Override
            public boolean a(a.a.a.v.a.f event, float x, float y, int pointer, int button) {
                // placeRequested is true from this callback until the matching b callback, so the
                // player sees it held for as long as the control button is down.
                game.player.placeRequested = true;
                return super.a(event, x, y, pointer, button);
            }
            @Override
            public void b(a.a.a.v.a.f event, float x, float y, int pointer, int button) {
                game.player.placeRequested = false;
                super.b(event, x, y, pointer, button);
            }
        });
        rootGroup.b(controlJoystickButton);

        researchButton = new SpriteActor(screenWidth - 350f * uiScale, buttonSize * 0.2f, buttonSize, buttonSize, AssetRegistry.getEntry("iface_controlJoystick2").region);
        researchButton.image.a(a.a.a.t.b.a("#DC143C"));
        // The label color takes the first three fields of the button image's m() color, each
        // multiplied by 0.4, with a fourth argument of 1. A field of 1.0 gives 0.4.
        a.a.a.v.a.k.c.a_2 titleStyle = new a.a.a.v.a.k.c.a_2(AssetRegistry.getFont(), new a.a.a.t.b(
                researchButton.image.m().a * 0.4f, researchButton.image.m().b * 0.4f, researchButton.image.m().c * 0.4f, 1));
        researchButton.overlay = new a.a.a.v.a.k.c("1", titleStyle);
        researchButton.overlay.c(1);
        researchButton.overlay.i(uiScale);
        researchButton.b(researchButton.overlay);
        // The overlay takes the image's z() and o() as its size, which lines the label up with the
        // button.
        researchButton.overlay.d(researchButton.image.z(), researchButton.image.o());
        researchButton.a(new a.a.a.v.a.l.b() {
            @Override
            public void b(a.a.a.v.a.f event, float x, float y) {
                // The value returned by cycleAimRadius replaces the "1" set on the overlay below.
                showAimRadius(game.player.cycleAimRadius());
                super.b(event, x, y);
            }
        });
        rootGroup.b(researchButton);

        droneButton = new SpriteActor(buttonSize * 2.5f, buttonSize * 0.2f, buttonSize, buttonSize, AssetRegistry.getEntry("iface_droneButton").region);
        droneButton.image.a(a.a.a.t.b.a("#DC143C"));
        droneButton.a(new a.a.a.v.a.l.b() {
            @Override
            public boolean a(a.a.a.v.a.f event, float x, float y, int pointer, int button) {
                // Both buttons start with b(false), and each press flips both of them together. As
                // long as nothing else sets one of them, the two stay in step.
                constructorModeButton.b(!constructorModeButton.C());
                researchDroneButton.b(!researchDroneButton.C());
                return super.a(event, x, y, pointer, button);
            }
        });
        rootGroup.b(droneButton);


        float thinPartSize = uiScale * 85f;
        // With thinPartSize 85 at uiScale 1, this button is at x 357 and the constructor button at
        // x 450.5, which leaves an 8.5 gap between them.
        researchDroneButton = new SpriteActor(thinPartSize * 4.2f, thinPartSize * 0.3f, thinPartSize, thinPartSize, AssetRegistry.getEntry("iface_researchDrone").region);
        researchDroneButton.image.a(a.a.a.t.b.a("#DC143C"));
        researchDroneButton.b(false);
        researchDroneButton.a(new a.a.a.v.a.l.b() {
            @Override
            public boolean a(a.a.a.v.a.f event, float x, float y, int pointer, int button) {
                // toggleGroup is only created further down the constructor. The listener reads the
                // field when the event fires, which is after construction has finished.
                toggleGroup.b(!toggleGroup.C());
                return super.a(event, x, y, pointer, button);
            }
        });
        rootGroup.b(researchDroneButton);

        constructorModeButton = new SpriteActor(thinPartSize * 5.3f, thinPartSize * 0.3f, thinPartSize, thinPartSize, AssetRegistry.getEntry("iface_constructorMode").region);
        constructorModeButton.image.a(a.a.a.t.b.a("#DC143C"));
        constructorModeButton.b(false);
        constructorModeButton.a(new a.a.a.v.a.l.b() {
            @Override
            public boolean a(a.a.a.v.a.f event, float x, float y, int pointer, int button) {
                // Switches rootGroup out and builderGroup in. The close button and each of the
                // three building slots in addBuilderPanels switch them back.
                rootGroup.b(false);
                builderGroup.b(true);
                return super.a(event, x, y, pointer, button);
            }
        });
        rootGroup.b(constructorModeButton);

        float buildDescripHelperSize = uiScale * 160f;
        // The button is 160 by 50 (0.3125 × 160) at uiScale 1. It is centered horizontally and
        // placed 150 below the vertical center of a height reduced by 50.
        builderOptionButton = new SpriteActor((screenWidth - buildDescripHelperSize) / 2f, (screenHeight - (50f * uiScale)) / 2f - (150f * uiScale), buildDescripHelperSize, buildDescripHelperSize * 0.3125f, AssetRegistry.getEntry("iface_builderOption").region);
        builderOptionButton.image.a(a.a.a.t.b.a("#DC143C"));
        a.a.a.v.a.k.c.a_2 style = new a.a.a.v.a.k.c.a_2(AssetRegistry.getFont(), a.a.a.t.b.e);
        builderOptionButton.overlay = new a.a.a.v.a.k.c("", style);
        builderOptionButton.overlay.d(builderOptionButton.z(), builderOptionButton.o());
        builderOptionButton.overlay.c(1);
        builderOptionButton.overlay.i(0.6f * uiScale);
        builderOptionButton.b(builderOptionButton.overlay);
        // Starts with b(false). Each of the three building slots in the builder panel passes true
        // after it puts the player into MODE_BUILD.
        builderOptionButton.b(false);
        builderOptionButton.a(new a.a.a.v.a.l.b() {
            @Override
            public boolean a(a.a.a.v.a.f event, float x, float y, int pointer, int button) {
                // Leaves build mode: the main group returns, the builder group and this button are
                // switched off, the mode goes back to MODE_ITEM, and disableSensor is called.
                rootGroup.b(true);
                builderGroup.b(false);
                builderOptionButton.b(false);

                game.player.mode = Player.MODE_ITEM;
                game.player.disableSensor();
                return super.a(event, x, y, pointer, button);
            }
        });
        rootGroup.b(builderOptionButton);


        // The bar is 341.9 by 119.6 at uiScale 1. Because x and y subtract its own width and
        // height, its corner sits at the top-right corner of the screen.
        oxygenBar = new OxygenBar(screenWidth - (263f * uiScale * 1.3f),
                screenHeight - (92f * uiScale * 1.3f), 263f * uiScale * 1.3f, 92f * uiScale * 1.3f, 100, "КИСЛОРОД");
        rootGroup.b(oxygenBar);
        oxygenBar.setFill(100f);

        // These helpers use uiScale and the groups, so they have to come after initGroups and the
        // uiScale assignment.
        addBuilderPanels();
        addDescriptionPanels();
        addInfoPanels();

        // Starts empty and with b(false). Only the researchDroneButton listener flips it.
        toggleGroup = new a.a.a.v.a.e();
        toggleGroup.b(false);
        rootGroup.b(toggleGroup);

        // Both quads cover the whole screen with item_quad and the a.a.a.t.b.k color, and get
        // i.disabled. They are public so other code can reach them.
        topQuad = new a.a.a.v.a.k.b(AssetRegistry.getEntry("item_quad").region);
        topQuad.a(a.a.a.t.b.k);
        topQuad.a(a.a.a.v.a.i.disabled);
        topQuad.d(screenWidth, screenHeight);
        this.a(topQuad);

        bottomQuad = new a.a.a.v.a.k.b(AssetRegistry.getEntry("item_quad").region);
        bottomQuad.a(a.a.a.t.b.k);
        bottomQuad.a(a.a.a.v.a.i.disabled);
        bottomQuad.d(screenWidth, screenHeight);
        this.a(bottomQuad);


        // Centered horizontally. Its y is half its own height, 33.15 at uiScale 1. It is added
        // straight to the screen, outside every group.
        SpriteActor gameInDevelopment = new SpriteActor((screenWidth - (247f * uiScale * 1.3f)) / 2f, (51f * uiScale * 1.3f) / 2f,
                247f * uiScale * 1.3f, 51f * uiScale * 1.3f, AssetRegistry.getEntry("iface_descriptionBtnUp").region);
        gameInDevelopment.image.a(a.a.a.t.b.a("#DC143C"));
        a.a.a.v.a.k.c.a_2 labInDev = new a.a.a.v.a.k.c.a_2(AssetRegistry.getFont(), a.a.a.t.b.e);
        gameInDevelopment.overlay = new a.a.a.v.a.k.c("GAME IN DEVELOPMENT", labInDev);
        gameInDevelopment.overlay.d(gameInDevelopment.z(), gameInDevelopment.o());
        gameInDevelopment.overlay.c(1);
        gameInDevelopment.overlay.i(0.5f * uiScale);
        gameInDevelopment.b(gameInDevelopment.overlay);
        this.a(gameInDevelopment);
    }

    public Joystick getLeftJoystick() { return joystickLeft; }
    public Joystick getRightJoystick() { return joystickRight; }

    private void initGroups() {
        rootGroup = new a.a.a.v.a.e();
        controlsGroup = new a.a.a.v.a.e();
        builderGroup = new a.a.a.v.a.e();
        descriptionGroup = new a.a.a.v.a.e();
        infoGroup = new a.a.a.v.a.e();
        buildGroup = new a.a.a.v.a.e();
    }

    private void addInfoPanels() {
        float width = screenWidth;
        float height = screenHeight;
        // The four-argument c takes the color (0, 0, 0, 0.7). The two-argument c two lines below
        // takes the position (0, 0).
        a.a.a.v.a.b infoPanBg = new a.a.a.v.a.k.b(AssetRegistry.getEntry("item_quad").region);
        infoPanBg.c(0, 0, 0, 0.7f);
        infoPanBg.d(width, height);
        infoPanBg.c(0, 0);
        infoGroup.b(infoPanBg);

        // At uiScale 1 its top edge is at screenHeight + 15, because 66.3 is subtracted and 15
        // added back, so it reaches 15 past the top of the screen.
        SpriteActor infoButton = new SpriteActor((screenWidth - (247f * uiScale * 1.3f)) / 2f, screenHeight - (51f * uiScale * 1.3f) + (15f * uiScale),
                247f * uiScale * 1.3f, 51f * uiScale * 1.3f, AssetRegistry.getEntry("iface_descriptionBtn").region);
        infoButton.image.a(a.a.a.t.b.a("#DC143C"));
        a.a.a.v.a.k.c.a_2 style = new a.a.a.v.a.k.c.a_2(AssetRegistry.getFont(), a.a.a.t.b.e);
        infoButton.overlay = new a.a.a.v.a.k.c("", style);
        infoButton.overlay.d(infoButton.z(), infoButton.o());
        infoButton.overlay.c(1);
        infoButton.overlay.i(0.5f * uiScale);
        infoButton.b(infoButton.overlay);
        infoButton.a(new a.a.a.v.a.l.b() {
            @Override
            public boolean a(a.a.a.v.a.f event, float x, float y, int pointer, int button) {
                infoGroup.b(false);
                return super.a(event, x, y, pointer, button);
            }
        });
        infoGroup.b(infoButton);

        SpriteActor descriptionButton = new SpriteActor((screenWidth - (247f * uiScale * 1.3f)) / 2f, 150f * uiScale, 247f * uiScale * 1.3f, 51f * uiScale * 1.3f, AssetRegistry.getEntry("iface_descriptionBtn").region);
        descriptionButton.image.a(a.a.a.t.b.a("#DC143C"));
        a.a.a.v.a.k.c.a_2 descriptionStyle = new a.a.a.v.a.k.c.a_2(AssetRegistry.getFont(), a.a.a.t.b.e);
        descriptionButton.overlay = new a.a.a.v.a.k.c("\n", descriptionStyle);
        // The overlay is sized from infoButton instead of descriptionButton. Both buttons are
        // built with the same width and height, so the size matches.
        descriptionButton.overlay.d(infoButton.z(), infoButton.o());
        descriptionButton.overlay.c(1);
        descriptionButton.overlay.i(0.5f * uiScale);
        descriptionButton.b(descriptionButton.overlay);
        descriptionButton.a(new a.a.a.v.a.l.b() {
            @Override
            public boolean a(a.a.a.v.a.f event, float x, float y, int pointer, int button) {
                // infoGroup gets b(false) before launchCapsule is called on the game.
                infoGroup.b(false);
                gameRef.launchCapsule();
                return super.a(event, x, y, pointer, button);
            }
        });
        infoGroup.b(descriptionButton);
    }

    private void addDescriptionPanels() {
        a.a.a.v.a.b info = new a.a.a.v.a.k.b(AssetRegistry.getEntry("iface_descriptionPanel").region);
        info.a(a.a.a.t.b.a("#DC143C"));
        // 345.8 by 117 at uiScale 1. The next line centers it horizontally, and y = screenHeight -
        // o() puts its top flush with the top of the screen.
        info.d(266f * uiScale * 1.3f, 90f * uiScale * 1.3f);
        info.c((screenWidth - info.z()) / 2f,  screenHeight - info.o());
        descriptionGroup.b(info);

        a.a.a.v.a.k.c.a_2 descriptionStyle = new a.a.a.v.a.k.c.a_2(AssetRegistry.getFont(), a.a.a.t.b.e);
        descriptionLabel = new a.a.a.v.a.k.c("", descriptionStyle);
        descriptionLabel.c(1);
        descriptionLabel.i(0.6f * uiScale);
        // Centered on the panel's A()/B() position plus half of z()/o(), so it has to follow the
        // panel's c call on the line above.
        descriptionLabel.c(info.A() + info.z() / 2f, info.B() + info.o() / 2f);
        descriptionGroup.b(descriptionLabel);

        // builderButtonUp and builderButtonDown share the same position and size. The two
        // show*Description methods always set them opposite, so only one is switched on by those
        // calls.
        builderButtonUp = new SpriteActor((screenWidth - (247f * uiScale * 1.3f)) / 2f, info.B() - (51f * uiScale * 1.3f) + (15f * uiScale),
                247f * uiScale * 1.3f, 51f * uiScale * 1.3f, AssetRegistry.getEntry("iface_descriptionBtn").region);
        builderButtonUp.image.a(a.a.a.t.b.a("#DC143C"));
        a.a.a.v.a.k.c.a_2 style = new a.a.a.v.a.k.c.a_2(AssetRegistry.getFont(), a.a.a.t.b.e);
        builderButtonUp.overlay = new a.a.a.v.a.k.c("УБРАТЬ", style);
        builderButtonUp.overlay.d(builderButtonUp.z(), builderButtonUp.o());
        builderButtonUp.overlay.c(1);
        builderButtonUp.overlay.i(0.5f * uiScale);
        builderButtonUp.b(builderButtonUp.overlay);
        builderButtonUp.a(new a.a.a.v.a.l.b() {
            @Override
            public boolean a(a.a.a.v.a.f event, float x, float y, int pointer, int button) {
                descriptionGroup.b(false);
                // hoveredBuilding is read when the button is tapped, not when the button is built.
                gameRef.removeBuilding(gameRef.hoveredBuilding);
                return super.a(event, x, y, pointer, button);
            }
        });
        descriptionGroup.b(builderButtonUp);

        builderButtonDown = new SpriteActor((screenWidth - (247f * uiScale * 1.3f)) / 2f, info.B() - (51f * uiScale * 1.3f) + (15f * uiScale),
                247f * uiScale * 1.3f, 51f * uiScale * 1.3f, AssetRegistry.getEntry("iface_descriptionBtn").region);
        builderButtonDown.image.a(a.a.a.t.b.a("#DC143C"));
        a.a.a.v.a.k.c.a_2 useStyle = new a.a.a.v.a.k.c.a_2(AssetRegistry.getFont(), a.a.a.t.b.e);
        builderButtonDown.overlay = new a.a.a.v.a.k.c("ИСПОЛЬЗОВАТЬ", useStyle);
        builderButtonDown.overlay.d(builderButtonDown.z(), builderButtonDown.o());
        builderButtonDown.overlay.c(1);
        builderButtonDown.overlay.i(0.5f * uiScale);
        builderButtonDown.b(builderButtonDown.overlay);
        builderButtonDown.a(new a.a.a.v.a.l.b() {
            @Override
            public boolean a(a.a.a.v.a.f event, float x, float y, int pointer, int button) {
                descriptionGroup.b(false);
                gameRef.activateHovered();
                return super.a(event, x, y, pointer, button);
            }
        });
        descriptionGroup.b(builderButtonDown);
    }

    private void addBuilderPanels() {
        a.a.a.v.a.b background = new a.a.a.v.a.k.b(AssetRegistry.getEntry("iface_builderPan").region);
        background.a(a.a.a.t.b.a("#DC143C"));
        // 1200 by 680 at uiScale 1, centered. On a 1280 by 720 screen that gives a corner at (40,
        // 20).
        background.d(600f * uiScale * 2f, 340f * uiScale * 2f);
        background.c((screenWidth - background.z()) / 2f,  (screenHeight - background.o()) / 2f);
        builderGroup.b(background);

        // Each of the three slots is 170 square and they are spaced 204 apart (170 × 1.2), which
        // leaves a 34 gap. They share the row y = (screenHeight - 170)/2 + 210.
        SpriteActor controlItem = new SpriteActor((screenWidth - (170f * uiScale)) / 2f - (500f * uiScale),
                (screenHeight - (170f * uiScale)) / 2f + (210f * uiScale),
                170f * uiScale, 170f * uiScale, AssetRegistry.getEntry("iface_inventorySlot").region);
        controlItem.image.a(a.a.a.t.b.a("#DC143C"));
        controlItem.b(controlItem.shadowImage = new a.a.a.v.a.k.b(AssetRegistry.getEntry("building_fund").region));
        // The foundation icon is 0.7 of the slot's width and 0.1 of its height, centered. The
        // other two slots use 0.7 by 0.6.
        controlItem.shadowImage.b((controlItem.z() - (controlItem.z() * 0.7f)) / 2f, (controlItem.o() - (controlItem.o() * 0.1f)) / 2f,
                controlItem.z() * 0.7f, controlItem.o() * 0.1f);
        controlItem.shadowImage.a(a.a.a.t.b.a("#DC143C"));
        controlItem.a(new a.a.a.v.a.l.b() {
            @Override
            public void b(a.a.a.v.a.f event, float x, float y) {
                // The three slot listeners differ only in the BuildingDef and the icon entry name.
                // Adding a building means setting both consistently, along with the same group and
                // button switches.
                gameRef.player.mode = Player.MODE_BUILD;
                gameRef.player.building = BuildingDef.FUND;
                gameRef.player.buildSensors();
                setControlIcon(AssetRegistry.getEntry("building_fund"));
                builderGroup.b(false);
                rootGroup.b(true);
                builderOptionButton.b(true);
                super.b(event, x, y);
            }
        });
        builderGroup.b(controlItem);

        SpriteActor controlManipulator = new SpriteActor((screenWidth - (170f * uiScale * 1f)) / 2f + (170f * uiScale * 1.2f) - (500f * uiScale),
                (screenHeight - (170f * uiScale)) / 2f + (210f * uiScale),
                170f * uiScale, 170f * uiScale, AssetRegistry.getEntry("iface_inventorySlot").region);
        controlManipulator.image.a(a.a.a.t.b.a("#DC143C"));
        controlManipulator.b(controlManipulator.shadowImage = new a.a.a.v.a.k.b(AssetRegistry.getEntry("building_base").region));
        controlManipulator.shadowImage.b((controlManipulator.z() - (controlManipulator.z() * 0.7f)) / 2f, (controlManipulator.o() - (controlManipulator.o() * 0.6f)) / 2f,
                controlManipulator.z() * 0.7f, controlManipulator.o() * 0.6f);
        controlManipulator.shadowImage.a(a.a.a.t.b.a("#DC143C"));
        controlManipulator.a(new a.a.a.v.a.l.b() {
            @Override
            public void b(a.a.a.v.a.f event, float x, float y) {
                gameRef.player.mode = Player.MODE_BUILD;
                gameRef.player.building = BuildingDef.BASE;
                gameRef.player.buildSensors();
                setControlIcon(AssetRegistry.getEntry("building_base"));
                builderGroup.b(false);
                rootGroup.b(true);
                builderOptionButton.b(true);
                super.b(event, x, y);
            }
        });
        builderGroup.b(controlManipulator);

        SpriteActor filling = new SpriteActor(((screenWidth - (170f * uiScale * 1f)) / 2f) - (500f * uiScale) + (170f * uiScale * 1.2f * 2f),
                (screenHeight - (170f * uiScale)) / 2f + (210f * uiScale),
                170f * uiScale, 170f * uiScale, AssetRegistry.getEntry("iface_inventorySlot").region);
        filling.image.a(a.a.a.t.b.a("#DC143C"));
        filling.b(filling.shadowImage = new a.a.a.v.a.k.b(AssetRegistry.getEntry("building_enter").region));
        filling.shadowImage.b((filling.z() - (filling.z() * 0.7f)) / 2f, (filling.o() - (filling.o() * 0.6f)) / 2f,
                filling.z() * 0.7f, filling.o() * 0.6f);
        filling.shadowImage.a(a.a.a.t.b.a("#DC143C"));
        filling.a(new a.a.a.v.a.l.b() {
            @Override
            public void b(a.a.a.v.a.f event, float x, float y) {
                gameRef.player.mode = Player.MODE_BUILD;
                gameRef.player.building = BuildingDef.ENTER;
                gameRef.player.buildSensors();
                setControlIcon(AssetRegistry.getEntry("building_enter"));
                builderGroup.b(false);
                rootGroup.b(true);
                builderOptionButton.b(true);
                super.b(event, x, y);
            }
        });
        builderGroup.b(filling);

        float helperSize = uiScale * 55f;
        a.a.a.v.a.b closePanBtn = new a.a.a.v.a.k.b(AssetRegistry.getEntry("iface_closeBuilder").region);
        closePanBtn.a(a.a.a.t.b.a("#DC143C"));
        closePanBtn.d(helperSize, helperSize);
        // Places the close button in the top-right corner of the background: its right edge is the
        // background's A() + z() and its top is the background's B() + o(). It depends on the
        // background being positioned first.
        closePanBtn.c(background.z() + background.A() - helperSize,  background.B() + background.o() - helperSize);
        closePanBtn.a(new a.a.a.v.a.l.b() {
            @Override
            public void b(a.a.a.v.a.f event, float x, float y) {
                builderGroup.b(false);
                rootGroup.b(true);
                super.b(event, x, y);
            }
        });
        builderGroup.b(closePanBtn);

        // helperSize is reused, now as the 271 base for the description panel.
        helperSize = uiScale * 271f;

        // Lives inside builderGroup and starts with b(false). Nothing in this file passes true to
        // it.
        descriptionPanelGroup = new a.a.a.v.a.e();
        builderGroup.b(descriptionPanelGroup);
        descriptionPanelGroup.b(false);

        a.a.a.v.a.b info = new a.a.a.v.a.k.b(AssetRegistry.getEntry("iface_descripPan").region);
        info.a(a.a.a.t.b.a("#DC143C"));
        info.d(helperSize * 1.5f, helperSize * 1.5f);
        // The panel's left edge is the background's right edge. Its height, 406.5 at uiScale 1, is
        // centered vertically.
        info.c((background.z() +background.A()), (screenHeight - (helperSize * 1.5f)) / 2f);
        descriptionPanelGroup.b(info);
    }

    public void showAimRadius(int radius) {
        researchButton.overlay.a(String.valueOf(radius));
    }

    /**
     * Each call passes the previous shadowImage to c before replacing the field. The new image is
     * 40 square and centered: on a 100-wide button at uiScale 1 the offset is (100 - 40)/2 = 30.
     */
    public void setControlIcon(SpriteEntry icon) {
        if(controlJoystickButton.shadowImage != null) {
            controlJoystickButton.c(controlJoystickButton.shadowImage);
        }

        controlJoystickButton.shadowImage = new a.a.a.v.a.k.b(icon.region);
        controlJoystickButton.shadowImage.d(40f * uiScale, 40f * uiScale);
        controlJoystickButton.b(controlJoystickButton.shadowImage);
        controlJoystickButton.shadowImage.c((controlJoystickButton.z() - controlJoystickButton.shadowImage.z()) / 2f,
                (controlJoystickButton.o() - controlJoystickButton.shadowImage.o()) / 2f);
    }

    /**
     * Creates grid.columns slots in total, starting a new row every grid.rows slots, each row 90
     * lower at uiScale 1. With posX 20, posY 100 and a screen height of 720, slots go to (20,
     * 620), (110, 620), (200, 620) and so on. Every slot is added to the group and to grid.slots.
     */
    public void layoutInventory(InventoryGrid grid, float posX, float posY, a.a.a.v.a.e group) {
        float gap = 10f * uiScale;
        float scale = 80f * uiScale;

        float tmpPosX = posX * uiScale;
        float tmpPosY = screenHeight - posY * uiScale;
        int horizontalCount = 0;
        for (int i = 0; i < grid.columns; i++) {
            InventorySlot cell = new InventorySlot(tmpPosX, tmpPosY, scale, scale);
            // The touch handlers find slots by testing actor.y() for an InventorySlot.
            cell.a(cell);
            cell.grid = grid;
            group.b(cell);
            grid.slots.a(cell);
            horizontalCount++;

            tmpPosX += gap + scale;

            if (horizontalCount >= grid.rows) {
                horizontalCount = 0;
                tmpPosY -= gap + scale;
                tmpPosX = posX * uiScale;
            }
        }
    }

    /**
     * Switches on the builderButtonUp action and shows the description text.
     * showBuilderDescription below switches on builderButtonDown instead. Both write the same
     * descriptionLabel.
     */
    public void showBuildingDescription(String description) {
        builderButtonUp.b(true);
        builderButtonDown.b(false);

        descriptionLabel.a(description);
        descriptionGroup.b(true);
    }
    public void showBuilderDescription(String description) {
        builderButtonUp.b(false);
        builderButtonDown.b(true);

        descriptionLabel.a(description);
        descriptionGroup.b(true);
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        if (slotPressed && selectedCell != null && selectedCell.item != null) {
            // Переводим координаты мыши
            com.badlogic.gdx.math.i localCoords = new com.badlogic.gdx.math.i(screenX, screenY);
            selectedCell.d(localCoords);

            // Сдвигаем иконку предмета в полученную локальную точку
            selectedCell.item.icon.c(localCoords.a, localCoords.b);
        }


        return super.a(screenX, screenY, pointer);
    }


    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        // this.a converts localCoords in place before the hit test, so the test uses stage-space
        // values.
        com.badlogic.gdx.math.i localCoords = new com.badlogic.gdx.math.i(screenX, screenY);
        this.a(localCoords);
        a.a.a.v.a.b hit = this.a(localCoords.a, localCoords.b, true);
        if (hit != null) {
            a.a.a.v.a.b actor = hit.s();
            if (actor != null) {
                Object data = actor.y();
                // Any InventorySlot becomes selectedCell and sets slotPressed, even from another
                // grid. Only a slot of the player's own grid gets the a.a.a.t.b.x color and
                // changes the player's selected slot, mode and control icon.
                if (data instanceof InventorySlot) {
                    slotPressed = true;
                    if (selectedCell != null) selectedCell.a(a.a.a.t.b.a("#DC143C"));
                    selectedCell = (InventorySlot) data;
                    if (selectedCell.grid.equals(gameRef.player.grid)) {
                        selectedCell.a(a.a.a.t.b.x);
                        gameRef.player.disableSensor();
                        gameRef.player.mode = Player.MODE_ITEM;
                        gameRef.player.setSelectedSlot(selectedCell);
                        if(selectedCell.item != null){ setControlIcon(AssetRegistry.getEntry(selectedCell.item.textureName)); }
                    }
                }
            }
        }

        // Calls super even after a slot has been picked, so the usual event handling still runs.
        return super.a(screenX, screenY, pointer, button);
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        // Uses the same coordinate conversion and hit test as the four-argument a, so the press
        // and the release resolve slots the same way.
        com.badlogic.gdx.math.i localCoords = new com.badlogic.gdx.math.i(screenX, screenY);
        this.a(localCoords);
        a.a.a.v.a.b hit = this.a(localCoords.a, localCoords.b, true);
        if (hit != null) {
            a.a.a.v.a.b actor = hit.s();
            if (actor != null) {
                Object data = actor.y();
                if (data instanceof InventorySlot) {
                    InventorySlot slot = (InventorySlot) data;
                    if (selectedCell != null && selectedCell.item != null) {
                        // A drop onto the source slot itself never takes this branch, because the
                        // source holds an item. It falls to the else branch, where selectedCell !=
                        // slot rules out a merge.
                        if (slot.item == null) {
                            // Переносим токен в пустой слот
                            slot.setItem(selectedCell.item);
                            selectedCell.a(a.a.a.t.b.a("#DC143C"));
                            selectedCell.clearItem();
                            selectedCell.refreshLabel();
                            // selectedCell follows the item even into another grid. Only a slot of
                            // the player's grid gets the highlight and becomes the player's
                            // selected slot.
                            selectedCell = slot;
                            if (slot.grid.equals(gameRef.player.grid)) {
                                slot.a(a.a.a.t.b.x);
                                gameRef.player.setSelectedSlot(selectedCell);
                                if (selectedCell.item != null) { setControlIcon(AssetRegistry.getEntry(selectedCell.item.textureName)); }
                            }
                        } else {
                            // Если в целевом слоте уже есть айтем, происходит попытка объединения
                            if (slot.item.itemId == selectedCell.item.itemId && selectedCell != slot) {
                                // Stacking is capped at the target's maxCount and any surplus goes
                                // back to the source. For example, with target count 7, source
                                // count 5 and maxCount 10, the sum is 12, so the target keeps 10 and
                                // the source keeps 2. If the sum fits, the source drops to 0 and
                                // is cleared below.
                                slot.item.count += selectedCell.item.count;
                                selectedCell.item.count = 0;
                                if (slot.item.count > slot.item.maxCount) {
                                    selectedCell.item.count = slot.item.count - slot.item.maxCount;
                                    slot.item.count = slot.item.maxCount;
                                }
                                // Clears the source only when the whole stack fit into the target.
                                // Otherwise the surplus count computed above stays in the source.
                                if (selectedCell.item.count == 0) selectedCell.clearItem();
                                selectedCell.refreshLabel();
                                slot.refreshLabel();
                            }
                        }
                    }

                    // Releasing over a slot of any grid other than the player's clears the
                    // player's selectedSlot and building and resets mode. This happens whether or not an
                    // item moved.
                    if(slot.grid != gameRef.player.grid) {
                        gameRef.player.selectedSlot = null;
                        gameRef.player.building = null;
                        gameRef.player.mode = Player.MODE_ITEM;
                    }
                }
            }
        }

        // Refreshes whichever cell is selected now, which may be the drop target. slotPressed is
        // reset on every release, even one that does not land on a slot.
        if (selectedCell != null) { selectedCell.refreshLabel(); }
        slotPressed = false;
        return super.b(screenX, screenY, pointer, button);
    }
}
