/*
 * Builds a round planet out of unit tiles on a square grid and keeps it in step with a Box2D
 * world. generate traces a noisy circle of surface tiles and flood-fills the inside with
 * background tiles. It then marks ore, clears a disc at the centre, cuts exposed corners into
 * slopes and finally gives each solid tile a static body. Every tile is held both in the tiles
 * list and in grid, and the editing methods update the grid along with the neighbours' shapes and
 * fixtures. The line queries and light spreading walk the same grid.
 */
package com.fendario.starbox;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.Arrays;
import java.util.Random;

public class MarsTerrain
{
    public Color baseColor;
    public Color dimColor;
    public int radius;
    public int originX;
    public int originY;
    public int viewRange;
    public int extent;
    public Array<Tile> tiles;
    /**
     * Filled by orientSlopes with the tiles that have at least one empty side, whether or not a
     * corner was cut.
     */
    public Array<Tile> slopeTiles;
    /**
     * Indexed [x + gridOffset][y + gridOffset] for cells relative to the origin; an empty cell is
     * null.
     */
    public Tile[][] grid;
    public Cell[] oreVeins;
    public Pixmap lightmap;
    public Texture texture;
    private World world;
    /**
     * Brightness lost per step by lightNeighbors; lightSpread takes its own falloff argument
     * instead.
     */
    float falloff = 0.12f;
    private SpriteEntry upLayer, downLayer;
    private int upLayerType, downLayerType;
    /**
     * Twice the radius, so grid index 2 * radius holds the origin cell and the grid's 4 * radius
     * width spans offsets -2 * radius to 2 * radius - 1.
     */
    public int gridOffset;
    /**
     * Counts the background tiles placed by the four flood fills; generate prints it.
     */
    public int floodCount;


    /**
     * Sets up empty containers and assets but places no tiles; the grid, the bodies and texture
     * are only filled by generate.
     */
    public MarsTerrain(int originX, int originY, int radius, World world, Color baseColor)
    {
        this.radius = radius;
        gridOffset=radius*2;
        this.originX = originX;
        this.originY = originY;
        this.world = world;
        this.baseColor = baseColor;
        dimColor = new Color(baseColor.a * 0.5f, baseColor.b * 0.5f, baseColor.c * 0.5f, 1);
        extent = 3*radius;
        upLayer=AssetRegistry.getEntry("block_marsUpLayer");
        downLayer=AssetRegistry.getEntry("block_marsDownLayer");

        upLayerType=0;
        downLayerType=1;
        tiles = new Array<Tile>();
        slopeTiles = new Array<Tile>();
        // Example: radius 40 gives gridOffset 80 and a 160 by 160 grid, so cell offsets -80 to 79
        // fit.
        grid = new Tile[radius * 4][radius * 4];
        oreVeins = new Cell[1];
        // Only one vein is set up, so placeOres makes a single pass.
        oreVeins[0] = new Cell(26, 36, 4, AssetRegistry.getEntry("block_ironOre"));

        // Scatters 2000 single pixels at random spots of a 2048 by 2048 pixmap, which generate
        // uploads as texture; the Random is unseeded, so the pattern differs on each construction.
        lightmap = new Pixmap(2048, 2048, Pixmap.Format.RGBA8888);
        lightmap.setColor(Color.BLACK);
        Random r = new Random();
        for (int i = 0; i < 2000; i++)
        {
            int x = r.nextInt(lightmap.getWidth());
            int y = r.nextInt(lightmap.getHeight());
            lightmap.drawPixel(x, y, 1);
        }
        viewRange = (int) (radius * 3f);

        for (int i = 0; i < grid.length; i++)
        {
            Arrays.fill(grid[i], null);
        }
    }

    /**
     * Takes a cell relative to the origin and builds a unit square around its world position with
     * corners in the order (-x,-y), (-x,+y), (+x,+y), (+x,-y), which orientTile and updateCorners
     * rely on. Example with radius 40: cell (3, -4) lands at grid[83][76] and gets t.radius =
     * sqrt(9 + 16) / 40 = 0.125, its distance from the centre as a fraction of the planet radius.
     */
    Tile createTile(int cellX, int cellY, int level, SpriteEntry sprite, int priority)
    {
        Tile t = new Tile(
                new Vector2(cellX - 0.5f + originX, cellY - 0.5f + originY),
                new Vector2(cellX - 0.5f + originX, cellY + 0.5f + originY),
                new Vector2(cellX + 0.5f + originX, cellY + 0.5f + originY),
                new Vector2(cellX + 0.5f + originX, cellY - 0.5f + originY),
                sprite);
        // The tile stores its world cell, origin included, while grid is indexed by the
        // origin-relative cell.
        t.cellX = cellX + originX;
        t.cellY = cellY + originY;
        t.priority = priority;
        t.level = level;
        t.radius = (float) (Math.sqrt(Math.pow(cellX, 2) + Math.pow(cellY, 2))) / radius;
        tiles.add(t);
        grid[cellX + gridOffset][cellY + gridOffset] = t;
        return t;
    }

    /**
     * Takes the tile's world cell, as stored in Tile.cellX and cellY, and turns it into grid
     * indices. The four neighbours are reshaped first and only then activated, so each fixture
     * activateTile builds uses the neighbour's final corners; activation also lifts background
     * neighbours to level 1, so the freshly exposed interior becomes solid.
     */
    public void removeTile(int cellX, int cellY, Tile pointer)
    {
        int xx = cellX - originX + gridOffset;
        int yy = cellY - originY +gridOffset;
        tiles.removeValue(pointer, true);
        grid[xx][yy] = null;
        orientTile(xx + 1, yy);
        orientTile(xx - 1, yy);
        orientTile(xx, yy + 1);
        orientTile(xx, yy - 1);
        activateTile(xx + 1, yy);
        activateTile(xx - 1, yy);
        activateTile(xx, yy + 1);
        activateTile(xx, yy - 1);
    }

    /**
     * Unlike removeTile this takes grid indices, converting them back to origin-relative cells for
     * createTile, and both indices must lie within 1 to length - 2 since all four neighbours are
     * read.
     */
    public Tile placeTile(int cellX, int cellY, SpriteEntry sprite, int priority)
    {
        Tile t = createTile(cellX - gridOffset, cellY - gridOffset, 1, sprite, priority);
        if (grid[cellX - 1][cellY] != null)
        {
            // Each neighbour is restored to a full square with slopeState 0, because the new tile
            // may cover a side that made it a slope, then recut against the new layout and given a
            // fixture again.
            grid[cellX - 1][cellY].slopeState = 0;
            updateCorners(grid[cellX - 1][cellY]);
            orientTile(cellX - 1, cellY);
            activateTile(cellX - 1, cellY);
        }
        if (grid[cellX + 1][cellY] != null)
        {
            grid[cellX + 1][cellY].slopeState = 0;
            updateCorners(grid[cellX + 1][cellY]);
            orientTile(cellX + 1, cellY);
            activateTile(cellX + 1, cellY);
        }
        if (grid[cellX][cellY - 1] != null)
        {
            grid[cellX][cellY - 1].slopeState = 0;
            updateCorners(grid[cellX][cellY - 1]);
            orientTile(cellX, cellY - 1);
            activateTile(cellX, cellY - 1);
        }
        if (grid[cellX][cellY + 1] != null)
        {
            grid[cellX][cellY + 1].slopeState = 0;
            updateCorners(grid[cellX][cellY + 1]);
            orientTile(cellX, cellY + 1);
            activateTile(cellX, cellY + 1);
        }
        return t;
    }

    /**
     * cellX and cellY already include the origin, so no origin is added here. The order matches
     * the corner order used by createTile. A fixture cut to the old corners is dropped, so
     * activateTile rebuilds it from the new ones.
     */
    void updateCorners(Tile t)
    {
        if (t.body != null && t.body.getFixtureList().b_3 > 0)
            t.body.destroyFixture(t.body.getFixtureList().get(0));
        t.vertices.clear();
        t.vertices.add(new Vector2(t.cellX - 0.5f, t.cellY - 0.5f));
        t.vertices.add(new Vector2(t.cellX - 0.5f, t.cellY + 0.5f));
        t.vertices.add(new Vector2(t.cellX + 0.5f, t.cellY + 0.5f));
        t.vertices.add(new Vector2(t.cellX + 0.5f, t.cellY - 0.5f));
    }

    /**
     * Takes grid indices and gives the tile one static fixture built from its current vertices,
     * cut or square, with the tile as user data. A tile without a body gets a new body; a body
     * that already has a fixture is left alone, so a reshaped tile needs orientTile or
     * updateCorners to drop its old fixture first. Empty cells are ignored.
     */
    public void activateTile(int cellX, int cellY)
    {
        if (grid[cellX][cellY] != null)
        {
            Body body;
            if (grid[cellX][cellY].body == null)
            {
                BodyDef groundBodyDef =new BodyDef();
                PolygonShape polyShape = new PolygonShape();
                polyShape.set(grid[cellX][cellY].vertices.toArray(Vector2.class));
                groundBodyDef.a = BodyDef.BodyType.StaticBody;
                FixtureDef defaultFixture = new FixtureDef();
                defaultFixture.d = 1f;
                defaultFixture.a = polyShape;
                defaultFixture.b=1.0f;
                defaultFixture.c = 0.05f;
                defaultFixture.f.a = GameScreen2.playerCategory;
                defaultFixture.f.b = (short) (GameScreen2.buildingCategory | GameScreen2.terrainCategory | GameScreen2.buildingMask);
                body = this.world.createBody(groundBodyDef);
                body.createFixture(defaultFixture);
                body.getFixtureList().get(0).setUserData(grid[cellX][cellY]);
                grid[cellX][cellY].body = body;
            }
            else
            {
                // the body already has its fixture
                if (grid[cellX][cellY].body.getFixtureList().b_3>0)return;
                PolygonShape polyShape = new PolygonShape();

                polyShape.set(grid[cellX][cellY].vertices.toArray(Vector2.class));
                FixtureDef defaultFixture = new FixtureDef();
                defaultFixture.d = 1f;
                defaultFixture.a = polyShape;
                defaultFixture.b=1;
                defaultFixture.c = 0.05f;
                defaultFixture.f.a = GameScreen2.playerCategory;
                defaultFixture.f.b = (short) (GameScreen2.buildingCategory |GameScreen2.terrainCategory| GameScreen2.buildingMask);
                grid[cellX][cellY].body.createFixture(defaultFixture);
                grid[cellX][cellY].body.getFixtureList().get(0).setUserData(grid[cellX][cellY]);
            }
            // Reached only after a fixture was made in either branch; this turns a background tile
            // at level -1 into a solid one.
            grid[cellX][cellY].level = 1;

        }
    }

    /**
     * Runs in generate after orientSlopes, so each polygon already has its sloped corner cut. Its
     * filter bits differ from activateTile's by also including groundMask.
     */
    void createBodies()
    {
        for (Tile t : tiles)
        {
            // background tiles get no physics body
            if (t.level == -1)continue;

            BodyDef groundBodyDef =new BodyDef();

            PolygonShape polyShape = new PolygonShape();
            polyShape.set(t.vertices.toArray(Vector2.class));
            groundBodyDef.a = BodyDef.BodyType.StaticBody;
            FixtureDef defaultFixture = new FixtureDef();
            defaultFixture.d = 1f;
            defaultFixture.a = polyShape;
            defaultFixture.b=1;
           defaultFixture.c = 0.05f;
            defaultFixture.f.a = GameScreen2.playerCategory;
            defaultFixture.f.b = (short) (GameScreen2.buildingCategory | GameScreen2.terrainCategory|GameScreen2.groundMask | GameScreen2.buildingMask);
            Body body = this.world.createBody(groundBodyDef);
            body.createFixture(defaultFixture);
            // The tile is stored as user data so the fixture can be traced back to it.
            body.getFixtureList().get(0).setUserData(t);
            t.body = body;
        }
    }

    /**
     * Each vein samples noise at 0.1 steps, one grid index per step from index 0, about 320 per
     * axis or up to the grid's edge. Scaled noise strictly between the vein's min and max turns an
     * existing tile into ore.
     */
    void placeOres()
    {
        PerlinNoise noise = new PerlinNoise(MathUtils.random(100));
        for (Cell vein : oreVeins)
        {
            // Each vein gets a fresh seed from 0 to 100, so ore patterns change between runs even
            // for the same planet seed.
            noise.setSeed(MathUtils.random(100));
            float a = 0;
            int xx = 0;
            while (a < 32.0d && xx < grid.length)
            {
                float b = 0;
                int yy = 0;
                while (b < 32.0d && yy < grid[xx].length)
                {
                    float n = (float) noise.noise2D(a, b) * 64f;
                    // hasOre keeps a later vein from overwriting an earlier one's ore, and empty
                    // cells stay empty; the noise is scaled by 64 before the bounds test.
                    if (grid[xx][yy] != null && !grid[xx][yy].hasOre && n > vein.column && n < vein.row)
                    {
                        grid[xx][yy].kind = vein.behavior;
                        grid[xx][yy].hasOre = true;
                        grid[xx][yy].priority = vein.layer;
                    }
                    yy++;
                    b = (float) (b + 0.1d);
                }
                xx++;
                a = (float) (a + 0.1d);
            }
        }
    }

    // Returns the free side closest to (px, py): -1 below, 1 above, -2 left, 2 right, 0 none.
    public int nearestOpenSide(int cellX, int cellY, float px, float py)
    {
        // Takes a world cell and compares the distance from (px, py) to each free neighbour's
        // position. Example: tile (5, 5), point (5.2, 6.9), above and left free: above gives a
        // length of about 0.92 and left about 2.25, so the result is 1.
        int openCode = 0;
        int xx = cellX - originX + gridOffset;
        int yy = cellY - originY + gridOffset;
        Vector2 p = new Vector2();
        float dis = Float.MAX_VALUE;
        // The strict comparisons mean a tie keeps the earlier side in the order below, above,
        // left, right.
        if (grid[xx][yy - 1] == null)
        {
            p.set(cellX - px, cellY - 1 - py);
            if (p.len() < dis)
            {
                dis = p.len();
                openCode = -1;
            }
        }
        if (grid[xx][yy + 1] == null)
        {
            p.set(cellX - px, cellY + 1 - py);
            if (p.len() < dis)
            {
                dis = p.len();
                openCode = 1;
            }
        }
        if (grid[xx - 1][yy] == null)
        {
            p.set(cellX - 1 - px, cellY - py);
            if (p.len() < dis)
            {
                dis = p.len();
                openCode = -2;
            }
        }
        if (grid[xx + 1][yy] == null)
        {
            p.set(cellX + 1 - px, cellY - py);
            if (p.len() < dis)
            {
                dis = p.len();
                openCode = 2;
            }
        }

        return openCode;
    }

    /**
     * Expects a fresh instance: each step works on tiles made by the steps before it, and
     * createBodies adds a body for every non-background tile in tiles.
     */
    public void generate(int seed)
    {
        Array<Vector2> shape = new Array<Vector2>();
        float a = 0;
        float angle = 0;
        PerlinNoise noise = new PerlinNoise(seed);
        // Samples about 361 outline points, one per degree, so the last overlaps the first and
        // closes the ring. Each point lies at radius plus ten times the noise; example: radius 40
        // and noise 0.2 at angle 0 give the point (42, 0).
        while (a < 36.1d)
        {
            float b = (float) noise.noise1D(a);
            b = 10f * b;
            Vector2 v = new Vector2(MathUtils.cos(angle) * (radius+b), MathUtils.sin(angle) * (radius+b));
            angle = angle + 0.017453292f;
            shape.add(v);
            a = (float) (a + 0.1d);
        }

        for (int i = 0; i < shape.b_3; i++)
        {
            int x = MathUtils.round(shape.get(i).a);
            int y = MathUtils.round(shape.get(i).b);
            // Each outline point becomes a plus of five tiles, which thickens the ring; cells
            // already taken are skipped.
            if (grid[x + 2 * radius][y + 2 * radius] == null)
            {
                createTile(x, y, 1, upLayer, upLayerType);
            }
            if (grid[x + 2 * radius - 1][y + 2 * radius] == null)
            {
                createTile(x - 1, y, 1, upLayer, upLayerType);
            }
            if (grid[x + 2 * radius + 1][y + 2 * radius] == null)
            {
                createTile(x + 1, y, 1, upLayer, upLayerType);
            }
            if (grid[x + 2 * radius][y + 2 * radius + 1] == null)
            {
                createTile(x, y + 1, 1, upLayer, upLayerType);
            }
            if (grid[x + 2 * radius][y + 2 * radius - 1] == null)
            {
                createTile(x, y - 1, 1, upLayer, upLayerType);
            }
            // Past radius 50 the four diagonals are added too, making a 3 by 3 block per point.
            if (radius > 50)
            {
                if (grid[x + 2 * radius + 1][y + 2 * radius + 1] == null)
                {
                    createTile(x + 1, y + 1, 1, upLayer, upLayerType);
                }
                if (grid[x + 2 * radius + 1][y + 2 * radius - 1] == null)
                {
                    createTile(x + 1, y - 1, 1, upLayer, upLayerType);
                }
                if (grid[x + 2 * radius - 1][y + 2 * radius + 1] == null)
                {
                    createTile(x - 1, y + 1, 1, upLayer, upLayerType);
                }
                if (grid[x - 1 + 2 * radius][y - 1 + 2 * radius] == null)
                {
                    createTile(x - 1, y - 1, 1, upLayer, upLayerType);
                }
            }

        }
        // The fills start at the four cells around the centre and each spreads through its
        // quadrant until it meets the ring. They need the ring in place, since only empty cells
        // let them spread.
        fillWestSouth(-1, 0);
        fillSouthEast(0,0);
        fillWestNorth(-1,1);
        fillEastNorth(0,1);
        // Ore marking, the centre clearing and slope cutting act on tiles the fills made, and
        // createBodies needs the cut shapes, so this order must hold.
        placeOres();
        clearCircle(10);

        orientSlopes();
        createBodies();
        texture=new Texture(lightmap);
        System.out.println(floodCount);
    }

    /**
     * Takes a world cell, unlike isEnclosedCell which takes grid indices; both are true only when
     * all four side neighbours hold tiles, with diagonals not checked.
     */
    public boolean isSurrounded(int cellX, int cellY)
    {
        boolean b = true;
        int xx = cellX - originX + gridOffset;
        int yy = cellY - originY + gridOffset;
        b &= grid[xx - 1][yy] != null;
        b &= grid[xx + 1][yy] != null;
        b &= grid[xx][yy - 1] != null;
        b &= grid[xx][yy + 1] != null;

        return b;
    }

    public boolean isEnclosedCell(int cellX, int cellY)
    {
        boolean b = true;
        b &= grid[cellX - 1][cellY] != null;
        b &= grid[cellX + 1][cellY] != null;
        b &= grid[cellX][cellY - 1] != null;
        b &= grid[cellX][cellY + 1] != null;
        return b;
    }

    // Bresenham walk; blocked when more than one tile other than the end tile lies on the line.
    public boolean isLineBlocked(int x0, int y0, int x1, int y1)
    {
        // Bresenham walk over grid indices. Example (0, 0) to (4, 2): dx 4, dy 2, err starts at 2,
        // and the visited cells are (0, 0), (1, 0), (2, 1), (3, 1), (4, 2).
        int counter = 0;
        int endX = x1, endY = y1; // the swaps below move x1, y1 off the end point
        // A steep line is walked along y by swapping the axes, and a backward line is reversed, so
        // x always grows by one per step.
        boolean steep = Math.abs(y1 - y0) > Math.abs(x1 - x0);
        if (steep)
        {
            int t = x0;
            x0 = y0;
            y0 = t;
            t = x1;
            x1 = y1;
            y1 = t;

        }
        if (x0 > x1)
        {
            int t = x0;
            x0 = x1;
            x1 = t;

            t = y0;
            y0 = y1;
            y1 = t;
        }
        int dx = x1 - x0;
        int dy = Math.abs(y1 - y0);

        int err = dx / 2;
        int ystep;

        int y = y0;

        if (y0 < y1)
            ystep = 1;
        else
            ystep = -1;

        for (int x = x0; x <= x1; x++)
        {
            int xx = steep ? y : x;
            int yy = steep ? x : y;
            // Index 0 and anything past the grid are skipped, so off-grid cells never count.
            boolean inGrid = xx > 0 && yy > 0;
            if (inGrid && xx < grid.length && yy < grid[xx].length)
            {
                if (grid[xx][yy] != null)
                {
                    // grid[endX][endY] uses the unswapped end point as grid indices; a tile equal
                    // to it is ignored, so the target never blocks itself.
                    if (grid[xx][yy] != grid[endX][endY]) counter++;
                }
            }
            // A single other tile, for instance one at the start point, is tolerated; a second one
            // blocks.
            if (counter > 1) return true;

            err = err - dy;

            if (err < 0)
            {
                y += ystep;
                err += dx;
            }

        }
        return false;
    }

    /**
     * Walks the same Bresenham line as isLineBlocked and returns the first tile that is neither
     * the end tile nor surrounded on all four sides, or null when none is found.
     */
    public Tile firstTileOnLine(int x0, int y0, int x1, int y1)
    {
        Tile firstTile = null;
        int endX = x1, endY = y1; // the swaps below move x1, y1 off the end point
        boolean steep = Math.abs(y1 - y0) > Math.abs(x1 - x0);
        if (steep)
        {
            int t = x0;
            x0 = y0;
            y0 = t;
            t = x1;
            x1 = y1;
            y1 = t;

        }
        // After this swap the walk runs from the lower major coordinate, so first means first in
        // walk order, which can be the tile nearest (x1, y1).
        if (x0 > x1)
        {
            int t = x0;
            x0 = x1;
            x1 = t;

            t = y0;
            y0 = y1;
            y1 = t;
        }
        int dx = x1 - x0;
        int dy = Math.abs(y1 - y0);

        int err = dx / 2;
        int ystep;

        int y = y0;

        if (y0 < y1)
            ystep = 1;
        else
            ystep = -1;

        for (int x = x0; x <= x1; x++)
        {
            int xx = steep ? y : x;
            int yy = steep ? x : y;
            boolean inGrid = xx > 0 && yy > 0;
            if (inGrid && xx < grid.length && yy < grid[xx].length)
            {
                if (grid[xx][yy] != null)
                {

                    // Surrounded tiles are passed over, so only tiles with an open side can be
                    // returned.
                    if (grid[xx][yy] != grid[endX][endY] && !isEnclosedCell(xx, yy))
                    {
                        if (firstTile == null) firstTile = grid[xx][yy];
                    }
                }
            }
            err = err - dy;

            if (err < 0)
            {
                y += ystep;
                err += dx;
            }
        }
        return firstTile;

    }

    /**
     * Recursive four-way flood over grid indices: a tile is set to grey level max only while its
     * tint alpha is below max, and each neighbour gets max minus falloff. Example with falloff
     * 0.12 from 1.0: the step k away gets 1 - 0.12k, so light reaches eight steps, since the ninth
     * would be -0.08.
     */
    void lightSpread(int cellX, int cellY, float max, float falloff)
    {
        if (grid[cellX][cellY] != null && grid[cellX][cellY].tint.a < max && max > 0)
        {
            grid[cellX][cellY].tint.set(max, max, max, 1);
            lightSpread(cellX - 1, cellY, max - falloff, falloff);
            lightSpread(cellX + 1, cellY, max - falloff, falloff);
            lightSpread(cellX, cellY - 1, max - falloff, falloff);
            lightSpread(cellX, cellY + 1, max - falloff, falloff);
        }
    }

    /**
     * Same flood as lightSpread, but the loss per step comes from the falloff field rather than a
     * parameter.
     */
    void lightNeighbors(int cellX, int cellY, float a)
    {
        if (grid[cellX][cellY] != null && grid[cellX][cellY].tint.a < a && a > 0)
        {
            grid[cellX][cellY].tint.set(a, a, a, 1);
            lightNeighbors(cellX - 1, cellY, a - falloff);
            lightNeighbors(cellX + 1, cellY, a - falloff);
            lightNeighbors(cellX, cellY - 1, a - falloff);
            lightNeighbors(cellX, cellY + 1, a - falloff);
        }
    }

    /**
     * Marks the cells whose squared distance from the centre index gridOffset is below r * r.
     * Example r = 10: offset (5, 8) gives 89 and is marked, offset (6, 8) gives 100 and is not.
     * Every cell in the circle must already hold a tile, since each is dereferenced.
     */
    void clearCircle(int r)
    {

        for (int x = gridOffset - r; x < gridOffset + r; x++)
        {
            for (int y = gridOffset - r; y < gridOffset + r; y++)
            {
                int a=x-gridOffset;
                int b=y-gridOffset;
                if ((float)(a*a + b*b) < r * r)
                {
                    grid[x][y].color = Color.CLEAR;
                    grid[x][y].maxAlpha = 999999;
                    grid[x][y].alpha = 999999;
                }
            }
        }
    }

    // The four flood fills cover the interior quadrants with background tiles.
    void fillWestSouth(int cellX, int cellY)
    {
        // Recurses only west and south, so from (-1, 0) it covers the cells reachable by -x and -y
        // steps through empty cells; each becomes a background tile at level -1 and is counted.
        // The > 0 tests leave grid index 0 untouched.
        if (cellX + gridOffset > 0 && cellY + gridOffset > 0)
        {
            if (cellX + gridOffset < grid.length && cellY + gridOffset < grid[cellX + gridOffset].length)
            {
                if (grid[cellX + gridOffset][gridOffset + cellY] == null)
                {
                    createTile(cellX, cellY, -1, downLayer, downLayerType);
                    floodCount++;

                    fillWestSouth(cellX - 1, cellY);
                    fillWestSouth(cellX, cellY - 1);

                }
            }
        }
    }

    void fillSouthEast(int cellX, int cellY)
    {
        // Same scheme moving south and east from (0, 0).
        if (cellX + gridOffset > 0 && cellY + gridOffset > 0)
        {
            if (cellX + gridOffset < grid.length && cellY + gridOffset < grid[cellX + gridOffset].length)
            {
                if (grid[cellX + gridOffset][gridOffset + cellY] == null)
                {
                    createTile(cellX, cellY, -1, downLayer, downLayerType);
                    floodCount++;

                    fillSouthEast(cellX , cellY- 1);
                    fillSouthEast(cellX+1, cellY);

                }
            }
        }
    }

    void fillWestNorth(int cellX, int cellY)
    {
        // Same scheme moving west and north from (-1, 1).
        if (cellX + gridOffset > 0 && cellY + gridOffset > 0)
        {
            if (cellX + gridOffset < grid.length && cellY + gridOffset < grid[cellX + gridOffset].length)
            {
                if (grid[cellX + gridOffset][gridOffset + cellY] == null)
                {
                    createTile(cellX, cellY, -1, downLayer, downLayerType);
                    floodCount++;
                    fillWestNorth(cellX - 1, cellY);
                    fillWestNorth(cellX, cellY + 1);
                }
            }
        }
    }

    void fillEastNorth(int cellX, int cellY)
    {
        if (cellX + gridOffset > 0 && cellY + gridOffset > 0)
        {
            // Same scheme moving east and north from (0, 1).
            if (cellX + gridOffset < grid.length && cellY + gridOffset < grid[cellX + gridOffset].length)
            {
                if (grid[cellX + gridOffset][gridOffset + cellY] == null)
                {
                    createTile(cellX, cellY, -1, downLayer, downLayerType);
                    floodCount++;
                    fillEastNorth(cellX + 1, cellY);
                    fillEastNorth(cellX, cellY + 1);

                }
            }
        }
    }

    // Cuts an exposed corner off a square tile, turning it into a slope.
    public void orientTile(int cellX, int cellY)
    {
        // Takes grid indices within 1 to length - 2 because all four neighbours are read. Only the
        // first matching pair of empty sides, in the order left and below, left and above, right
        // and above, right and below, is cut; removing index 0, 1, 2 or 3 drops the createTile
        // corner (-x,-y), (-x,+y), (+x,+y) or (+x,-y).
        if (grid[cellX][cellY] != null)
        {
            if (grid[cellX][cellY].vertices.b_3 > 3)
            {
                if (grid[cellX - 1][cellY] == null && grid[cellX][cellY - 1] == null)
                {
                    grid[cellX][cellY].vertices.removeIndex(0);
                    grid[cellX][cellY].rotation = 180;
                    grid[cellX][cellY].slopeState = 1;
                } else
                {
                    if (grid[cellX - 1][cellY] == null && grid[cellX][cellY + 1] == null)
                    {
                        grid[cellX][cellY].vertices.removeIndex(1);
                        grid[cellX][cellY].rotation = 90;
                        grid[cellX][cellY].slopeState = 1;
                    } else
                    {
                        if (grid[cellX + 1][cellY] == null && grid[cellX][cellY + 1] == null)
                        {
                            grid[cellX][cellY].vertices.removeIndex(2);
                            grid[cellX][cellY].rotation = 0;
                            grid[cellX][cellY].slopeState = 1;
                        } else
                        {

                            if (grid[cellX + 1][cellY] == null && grid[cellX][cellY - 1] == null)
                            {
                                grid[cellX][cellY].vertices.removeIndex(3);
                                grid[cellX][cellY].rotation = 270;
                                grid[cellX][cellY].slopeState = 1;
                            }
                        }
                    }
                }
                // After a cut the existing square fixture no longer matches the polygon, so it is
                // destroyed here, and activateTile must follow to rebuild it, as removeTile and
                // placeTile do.
                if (grid[cellX][cellY].vertices.b_3 == 3 && grid[cellX][cellY].body!=null && grid[cellX][cellY].body.getFixtureList().b_3 > 0)
                    grid[cellX][cellY].body.destroyFixture(grid[cellX][cellY].body.getFixtureList().get(0));
            }

        }

    }

    /**
     * Cuts slopes over the whole grid, skipping the outermost indices so every neighbour read
     * stays in range. A tile with at least one empty side ends up in slopeTiles; one with all four
     * sides filled is checked for an inner corner overlay instead.
     */
    void orientSlopes()
    {
        for (int xx = 1; xx < grid.length - 1; xx++)
        {

            for (int yy = 1; yy < grid[xx].length - 1; yy++)
            {
                if (grid[xx][yy] != null && grid[xx][yy].vertices.b_3 > 3)
                {

                    // Same corner rules as orientTile, plus recording in slopeTiles; no fixture
                    // exists yet because createBodies runs afterwards.
                    if (grid[xx - 1][yy] == null && grid[xx][yy - 1] == null)
                    {
                        grid[xx][yy].vertices.removeIndex(0);
                        grid[xx][yy].rotation = 180;
                        grid[xx][yy].slopeState = 1;
                        slopeTiles.add(grid[xx][yy]);
                    } else
                    {
                        if (grid[xx - 1][yy] == null && grid[xx][yy + 1] == null)
                        {
                            grid[xx][yy].vertices.removeIndex(1);
                            grid[xx][yy].rotation = 90;
                            grid[xx][yy].slopeState = 1;
                            slopeTiles.add(grid[xx][yy]);
                        } else
                        {
                            if (grid[xx + 1][yy] == null && grid[xx][yy + 1] == null)
                            {
                                grid[xx][yy].vertices.removeIndex(2);
                                grid[xx][yy].rotation = 0;
                                grid[xx][yy].slopeState = 1;
                                slopeTiles.add(grid[xx][yy]);
                            } else
                            {

                                if (grid[xx + 1][yy] == null && grid[xx][yy - 1] == null)
                                {
                                    grid[xx][yy].vertices.removeIndex(3);
                                    grid[xx][yy].rotation = 270;
                                    grid[xx][yy].slopeState = 1;
                                    slopeTiles.add(grid[xx][yy]);
                                } else
                                {
                                    // One empty side, or two opposite ones, leaves the tile square
                                    // but still exposed.
                                    if (grid[xx][yy - 1] == null)
                                    {
                                        slopeTiles.add(grid[xx][yy]);
                                        continue;
                                    }
                                    if (grid[xx][yy + 1] == null)
                                    {
                                        slopeTiles.add(grid[xx][yy]);
                                        continue;
                                    }
                                    if (grid[xx - 1][yy] == null)
                                    {
                                        slopeTiles.add(grid[xx][yy]);
                                        continue;
                                    }

                                    // A free right side falls through to the else branch and is
                                    // recorded like the other exposed sides.
                                    if (grid[xx + 1][yy] != null)
                                    {
                                        // inner corner where two neighbours of another kind meet: overlay a triangle of their kind
                                        if (grid[xx - 1][yy] != null && grid[xx][yy - 1] != null
                                                && grid[xx - 1][yy].kind.index != grid[xx][yy].kind.index && grid[xx][yy - 1].kind.index != grid[xx][yy].kind.index
                                                && grid[xx][yy - 1].kind.index == grid[xx - 1][yy].kind.index)
                                        {
                                            // The overlay takes corners (-x,-y), (-x,+y) and
                                            // (+x,-y), the triangle by the left and lower
                                            // neighbours, and the tile's own polygon then drops
                                            // corner 0.
                                            grid[xx][yy].overlayVertices.add(grid[xx][yy].vertices.get(0));
                                            grid[xx][yy].overlayVertices.add(grid[xx][yy].vertices.get(1));
                                            grid[xx][yy].overlayVertices.add(grid[xx][yy].vertices.get(3));
                                            grid[xx][yy].overlayKind=grid[xx-1][yy].kind;
                                            grid[xx][yy].rotation = 180;
                                            grid[xx][yy].overlayRotation = 0;
                                            grid[xx][yy].slopeState = 1;
                                            // The overlay holds references to the same Vector2
                                            // objects, so removing corner 0 from vertices leaves
                                            // the overlay whole.
                                            grid[xx][yy].vertices.removeIndex(0);
                                        } else if (grid[xx - 1][yy] != null && grid[xx][yy + 1] != null
                                                && grid[xx - 1][yy].kind.index != grid[xx][yy].kind.index && grid[xx][yy + 1].kind.index != grid[xx][yy].kind.index
                                                && grid[xx][yy + 1].kind.index == grid[xx - 1][yy].kind.index)
                                        {
                                            // Mirror case for the left and upper neighbours: the
                                            // overlay takes (-x,+y), (+x,+y) and (-x,-y), and the
                                            // tile drops corner 1.
                                            grid[xx][yy].overlayVertices.add(grid[xx][yy].vertices.get(1));
                                            grid[xx][yy].overlayVertices.add(grid[xx][yy].vertices.get(2));
                                            grid[xx][yy].overlayVertices.add(grid[xx][yy].vertices.get(0));
                                            grid[xx][yy].overlayKind=grid[xx-1][yy].kind;
                                            grid[xx][yy].rotation = 90;
                                            grid[xx][yy].overlayRotation = 270;
                                            grid[xx][yy].slopeState = 1;
                                            grid[xx][yy].vertices.removeIndex(1);
                                        }
                                    }
                                    else
                                    {
                                        slopeTiles.add(grid[xx][yy]);
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }

}
