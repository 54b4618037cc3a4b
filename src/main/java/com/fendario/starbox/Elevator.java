/*
 * Builds a vertical column of animated tiles backed by a dynamic physics box, placed and rotated
 * to match a source actor. The constructor copies the source's position and rotation and creates
 * the box, filtered against the building, player and terrain categories. It then stacks tileCount
 * tile images upward. On each draw the actor advances through six frames and replaces every tile
 * with one showing the current frame. removeBody hands the body back to the world given at
 * construction.
 */
package com.fendario.starbox;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class Elevator extends a.a.a.v.a.e {

	private World world;
	private Body body;
	private a.a.a.v.a.k.b[] tiles; 
	private a.a.a.t.n[] frames;
	private float frame, frameSpeed = 0.4f;
	public PhysicsActor owner;
	
	public Elevator(int tileCount, World world, PhysicsActor sourceActor) {
		
		this.c(sourceActor.A(), sourceActor.B());
		
		// The body angle is in radians; 57.295776 is 180/π and converts it to degrees for the
		// actor.
		d(sourceActor.body.a() * 57.295776F);
		this.world = world;
		this.owner = sourceActor;
		
		// Create body
		BodyDef bodyDef = new BodyDef();
		// The actor and the body definition share this offset; with width 2 and 3 tiles it is (0,
		// 2.2).
		Vector2 position = new Vector2(0, sourceActor.width * 0.55f * (tileCount - 1));
		this.b(position);
		bodyDef.b.a(position);
		PolygonShape boxShape = new PolygonShape();
		// These are half-extents: half the source width across, and 0.55 × width per tile in
		// height, rotated by the source body's angle.
		boxShape.a(sourceActor.width / 2, sourceActor.width * 0.55f * tileCount, Vector2.c, sourceActor.body.a());
		bodyDef.a = BodyDef.BodyType.DynamicBody;
		FixtureDef fixtureDef = new FixtureDef(); 
		fixtureDef.d = 1.0f;
		fixtureDef.a = boxShape;
		fixtureDef.b = 0.0f;
		fixtureDef.c = 0.0f;
		fixtureDef.e = true;
		Filter filter = fixtureDef.f;
		filter.a = GameScreen2.buildingMask;
		filter.b = (short) (GameScreen2.buildingCategory | GameScreen2.buildingMask | GameScreen2.playerCategory | GameScreen2.playerMask | GameScreen2.terrainCategory);
		
		body = world.a(bodyDef);
		body.a(fixtureDef);
		Fixture fixture = body.b().b(0);
		fixture.a(this);
		
		frames = new a.a.a.t.n[6];
		// The frames come from the entries building_elevator_part1 to part6 and are stored at
		// indices 0 to 5.
		for (int i = 1; i < 7; i++) frames[i - 1] = AssetRegistry.getEntry("building_elevator_part" + i).region;
		tiles = new a.a.a.v.a.k.b[tileCount];
		
		for (int i = 0; i < tileCount; i++) {
			tiles[i] = new a.a.a.v.a.k.b(frames[0]);
			b(tiles[i]);
			tiles[i].a(a.a.a.t.b.e);
			tiles[i].d(sourceActor.width, sourceActor.width * 1.1f);
			// Each tile is centred horizontally and raised one tile height per index, so tile 0
			// sits centred on the actor.
			tiles[i].c(-tiles[i].z() / 2, -tiles[i].o() / 2 + i * tiles[i].o());
		}
		
	}
	
	public void removeBody() {
		world.b(body);
	}

	@Override
	public void a(Batch batch, float delta) {
		super.a(batch, delta);
		// Advance the animation and rebuild the tiles with the current frame
		frame += frameSpeed;
		// The frame advances 0.4 per draw, so each of the six images stays for about two or three
		// draws before wrapping to 0.
		if (frame >= frames.length) frame = 0;
		int frameInt = (int) frame; 
		for(int i = 0; i < tiles.length; i++) {
			// The old tile actor is removed before its replacement is added, which keeps one actor
			// per slot.
			c(tiles[i]);
			tiles[i] = new a.a.a.v.a.k.b(frames[frameInt]); 
			b(tiles[i]);
			// Keeps the base colour's RGB and sets alpha to 0.6.
			tiles[i].c(a.a.a.t.b.e.a, a.a.a.t.b.e.b, a.a.a.t.b.e.c, 0.6f); 
			tiles[i].d(owner.width, owner.width * 1.1f); 
			// Uses the same stacking as the constructor, sized from owner and shifted down by one
			// unit.
			tiles[i].c(-tiles[i].z() / 2, -tiles[i].o() / 2 + i * tiles[i].o() - 1.0f);
		}
	}
	
}
