/*
 * Adjusts collision filtering on an owner's physics fixtures based on a list of links. points and
 * types are parallel arrays read by the same index. While state is 1, each link of type 2 sets the
 * mask on the fixture for its side to include the player category, the building mask and the
 * terrain bits.
 */
package com.fendario.starbox;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.utils.Array;

public class LinkController {

	public PhysicsActor owner;
	public Array<Vector2> points;
	public Array<Integer> types;
	public Vector2[] vectors;
	public int[] indices;
	public int state;
	public float timer;
	public boolean paused;
	
	public void updateLinks() {	
		for (int i = 0; i < points.b_3; i++) {
			Vector2 link = points.b(i);
			int index = types.b(i);
			// Links of any other type, and any state other than 1, leave the filters untouched.
			if (index == 2 && state == 1) {
				Filter filter;
				Fixture fixture;
				// Pick the fixture on the side of the link
				if (link.a < 0) {
					// Links with a negative x use fixture 0 and all others use fixture 1, so the
					// owner body needs at least two fixtures.
					filter = owner.body.b().b(0).b();
					filter.b = (short) (GameScreen2.playerCategory | GameScreen2.buildingMask | GameScreen2.terrainCategory);
					fixture = owner.body.b().b(0);
				} else {
					filter = owner.body.b().b(1).b();
					filter.b = (short) (GameScreen2.playerCategory | GameScreen2.buildingMask | GameScreen2.terrainCategory);
					fixture = owner.body.b().b(1);
				}
				// Writes the changed filter back to the fixture so that the new mask takes effect.
				fixture.a(filter);
			}
		}
	}
	
}
