/*
 * Drives an actor that eases toward a target while its image bobs between two anchor points. It
 * also carries an inventory grid of the given size. setup creates the image and its repeating
 * motion, and moveTowardTarget then moves the whole actor on each call. Call setup and setTarget
 * before moveTowardTarget, since that method reads both target and image.
 */
package com.fendario.starbox;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.fendario.starbox.inventory.InventoryGrid;

public class Follower extends a.a.a.v.a.e {

	private Vector2 target;
	private a.a.a.v.a.k.b image;
	private float speed = 7;
	private a.a.a.v.a.b upper, lower;
	private InventoryGrid grid;
	public a.a.a.t.b color;
	
	public Follower(float x, float y, int gridWidth, int gridHeight) {
		c(x, y);
		grid = new InventoryGrid(gridWidth, gridHeight);
		upper = new a.a.a.v.a.b();
		b(upper);
		// The two anchors sit half a unit either side of the origin on the y axis and serve as
		// move destinations for the image.
		upper.c(0, -0.5f);
		lower = new a.a.a.v.a.b();
		b(lower);
		lower.c(0, 0.5f);
	}
	
	public InventoryGrid getGrid() {
		return grid;
	}
	
	public void setup(SpriteEntry entry, float width, float height) {
		image = new a.a.a.v.a.k.b(entry.region);
		image.d(width, height);
		b(image);
		// Centres the image on the actor's origin.
		image.c(-width / 2, -height / 2);
		// Move between the upper and lower anchor points
		image.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(
				a.a.a.v.a.j.a_2.b(upper.A(), upper.B(), 1, Interpolation.b),
				a.a.a.v.a.j.a_2.b(lower.A(), lower.B(), 1, Interpolation.b))));
	}
	
	public void setTarget(Vector2 target) {
		this.target = target;
	}
	
	public void moveTowardTarget(float rotation) {
		
		Vector2 position = new Vector2(A(), B());
		// Moves a fraction of the remaining distance equal to speed × frame delta; with speed 7
		// and a 0.016 delta that is about 11% per call.
		position.a(target, speed * a.a.a.g.b.j(), Interpolation.b);
		image.a(color);
		
		d(rotation);
		c(position.a, position.b);
		
	}
	
}
