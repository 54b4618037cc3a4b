/*
 * Selects terrain tiles within a circle around a center point. Callers set the center and radius,
 * then call queryTiles with a MarsTerrain to get the matching grid tiles in a new array.
 */
package com.fendario.starbox;

public class RadiusQuery
{
    private float centerX;
    private float centerY;
    private float radius;
    /**
     * The constructor and setRadius both keep this equal to radius times radius, so the distance
     * test needs no square root.
     */
    private float radiusSquared;
    
    public RadiusQuery(final float radius) {
        this.radius = radius;
        this.radiusSquared = radius * radius;
    }
    
    public com.badlogic.gdx.math.i getCenter() {
        // Returns a new vector on every call, so changing it does not move the query.
        return new com.badlogic.gdx.math.i(this.centerX, this.centerY);
    }
    
    // Collects the tiles inside the radius; with no radius only the tile under the center is returned.
    public com.badlogic.gdx.utils.a_2<Tile> queryTiles(final MarsTerrain marsTerrain) {
        final com.badlogic.gdx.utils.a_2<Tile> tiles = new com.badlogic.gdx.utils.a_2<Tile>();
        if (this.radius > 0.0f) {
            // With center (10, 10) and radius 2, x scans 3 to 18 and y scans 1 to 18; only points
            // with dx²+dy² ≤ 4 are kept.
            int x = (int)(this.centerX - this.radius - 5.0f);
            while (x < this.centerX + this.radius * 2.0f + 5.0f) {
                int y = (int)(this.centerY - this.radius * 2.0f - 5.0f);
                while (y < this.centerY + this.radius * 2.0f + 5.0f) {
                    // Grid indices are the coordinate plus gridOffset minus the origin; index 0 or
                    // below is skipped, so row and column 0 are never returned.
                    final int gridX = x + marsTerrain.gridOffset - marsTerrain.originX;
                    final int gridY = y + marsTerrain.gridOffset - marsTerrain.originY;
                    if (gridX > 0 && gridY > 0) {
                        final float dx = x - this.centerX;
                        final float dy = y - this.centerY;
                        if (dx * dx + dy * dy <= this.radiusSquared) {
                            tiles.a(marsTerrain.grid[gridX][gridY]);
                        }
                    }
                    ++y;
                }
                ++x;
            }
        }
        else {
            // A radius of zero or less takes this path, converting the center with d.e and
            // returning exactly one tile.
            tiles.a(marsTerrain.grid[com.badlogic.gdx.math.d.e(this.centerX) + marsTerrain.gridOffset - marsTerrain.originX][com.badlogic.gdx.math.d.e(this.centerY) + marsTerrain.gridOffset - marsTerrain.originY]);
        }
        return tiles;
    }
    
    public void setRadius(final float radius) {
        this.radius = radius;
        this.radiusSquared = radius * radius;
    }
    
    public void setCenter(final float centerX, final float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }
    
    public float getRadius() {
        return this.radius;
    }
}
