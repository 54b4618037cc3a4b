/*
 * On each draw, adds the frame delta to every projectile through t() and d(), the pair used for
 * rotation elsewhere. When a target is set, it shows the sprite, sized and placed from the target;
 * otherwise it hides the sprite. The constructor assigns nothing, so set sprite and projectiles
 * before the first draw.
 */
package com.fendario.starbox;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Tracker extends a.a.a.v.a.e {

	public a.a.a.v.a.k.b sprite;
	public Array<FollowActor> projectiles;
	public FollowActor target;
	
	public Tracker(float x, float y, a.a.a.t.k camera) {
		
	}
	
	@Override
	public void a(Batch batch, float delta) {
		super.a(batch, delta);
		
		for (a.a.a.v.a.b actor : projectiles) {
			actor.d(actor.t() + a.a.a.g.b.j());
		}
		
		if (target != null) {
			sprite.b(true);
			Vector2 position = target.getCenter();
			// Positions the actor returned by s() at the target's centre.
			sprite.s().c(position.a, position.b);
			// The width comes from offsetY and the height from offsetX, each scaled by 1.2.
			sprite.d(target.offsetY * 1.2f, target.offsetX * 1.2f);
			// Centres the sprite on its own origin.
			sprite.c(-sprite.z() / 2, -sprite.o() / 2);
		} else {
			sprite.b(false);
		}
		
	}
	
}
