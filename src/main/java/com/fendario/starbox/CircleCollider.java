/*
 * Lights terrain cells around a stored point. setPosition must come first, since collide reads the
 * stored x and y. collide walks a padded box of points around that position and maps each point to
 * a terrain grid cell through the terrain's gridOffset and origin. For each occupied cell inside
 * the radius that has a clear line from the collider's own cell, it passes a brightness that fades
 * with distance to lightSpread.
 */
package com.fendario.starbox;

public class CircleCollider {

	private float radius, radiusSquared;
	public a.a.a.v.a.k.b image;
	private float x, y;
	public CircleCollider(float radius) {
		this.radius = radius;
		// Stored squared so that collide can compare squared distances without taking a square
		// root.
		this.radiusSquared = radius * radius;
	}
	
	public float getRadius() {
		return radius;
	}
	
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public void collide(MarsTerrain terrain) {
		
		// Light the terrain cells inside the radius that are in line of sight
		for(float actorX = this.x - radius - 5; actorX < this.x + radius * 2 + 5; actorX++) {
			for(float actorY = this.y - radius * 2 - 5; actorY < this.y + radius * 2 + 5; actorY++) {
				// The grid column is the truncated world coordinate plus gridOffset minus originX,
				// and rows use originY the same way.
				int actorColX = (int) actorX + terrain.gridOffset - terrain.originX;
				int actorRowY = (int) actorY + terrain.gridOffset - terrain.originY;
				// Cells with a column or row of 0 or below are skipped, and the non-short-circuit
				// & evaluates both comparisons.
				if (actorColX > 0 & actorRowY > 0) {
					float distSquared = (actorX - this.x) * (actorX - this.x) + (actorY - this.y) * (actorY - this.y);
					if (distSquared <= radiusSquared) {
						if (terrain.grid[actorColX][actorRowY] != null) {
							// Brightness is 1.15 at the centre and 0.15 at the rim; halfway out it
							// is 1.15 - 0.25 = 0.9.
							float alphaFloat = 1.15f - (distSquared / radiusSquared);
							if (!terrain.isLineBlocked((int) this.x + terrain.gridOffset - terrain.originX, (int) this.y + terrain.gridOffset - terrain.originY, actorColX, actorRowY)) {
								terrain.lightSpread(actorColX, actorRowY, alphaFloat, 0.2f);
							}
						}
					}
				}
			}
		}
	}
	
	public float getX() {
		return x;
	}
	
	public float getY() {
		return y;
	}
	
}
