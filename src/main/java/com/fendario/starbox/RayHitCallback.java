package com.fendario.starbox;

import com.badlogic.gdx.physics.box2d.Fixture;

public class RayHitCallback implements com.badlogic.gdx.physics.box2d.k {
    public Tile hitEntity;
    public com.badlogic.gdx.math.i hitNormal;
    public MarsTerrain map;

    // Stops the ray at the nearest tile that is not passable; diagonal normals are snapped to one axis.
    @Override
    public float a(final Fixture fixture, final com.badlogic.gdx.math.i point, final com.badlogic.gdx.math.i normal, final float fraction) {
        if (fixture.c() instanceof Tile) {
            final Tile hitEntity = (Tile) fixture.c();
            if (!map.isSurrounded(hitEntity.cellX, hitEntity.cellY)) {
                this.hitEntity = hitEntity;
                this.hitNormal = new com.badlogic.gdx.math.i(normal.a, normal.b);
                // A normal with both components above 0.5 is a corner hit. It becomes (0,-1) when
                // the hit point is below the tile's y, otherwise (1,0).
                if (Math.abs(normal.a) > 0.5f && Math.abs(normal.b) > 0.5f) {
                    if (point.b < this.hitEntity.cellY) {
                        this.hitNormal = new com.badlogic.gdx.math.i(0.0f, -1.0f);
                    } else {
                        this.hitNormal = new com.badlogic.gdx.math.i(1.0f, 0.0f);
                    }
                }
                System.out.println(this.hitNormal);
                // Returning the fraction clips the Box2D ray cast to this tile, so a nearer tile
                // reported later still replaces it. Returning -1 below skips passable tiles and
                // non-tile fixtures, so the ray keeps going.
                return fraction;
            }
        }
        return -1.0f;
    }
}
