/*
 * An actor tied to a physics body, drawn as a centred, tinted image. The constructor sets only
 * size, position, userData and tint. createBody or createBox must create the body before the actor
 * follows it, and setSprite or setRegion adds the image. On each draw the actor copies the body's
 * position and rotation. destroy releases whatever userData holds, marks the actor destroyed, and
 * sets fadeTimer to 2, which draw then reduces by the frame delta.
 */
package com.fendario.starbox;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class PhysicsActor extends a.a.a.v.a.e {
	
	public Object userData;
	public Body body;
	public float width, height, fadeTimer;
	private a.a.a.v.a.k.b image;
	public boolean destroyed;
	public a.a.a.v.a.e attachedActor; public boolean attached; 
	public a.a.a.t.b color;
	
	public String name; public Tile tile;
	
public PhysicsActor(float x, float y, float width, float height, Object userData) {
		this.width = width; 
		this.height = height;
		this.userData = userData;
		this.c(x, y);
		// The default tint is an opaque dark grey.
		this.color = new a.a.a.t.b(0.1f, 0.1f, 0.1f, 1.0f);
}
	
	public void destroy() {
		// Only Node and Elevator userData get cleanup; other values are left as they are.
		if (userData instanceof Node) {
			Node node = (Node)userData;
			node.remove();
		} else if (userData instanceof Elevator) {
			Elevator elevator = (Elevator)userData;
			elevator.removeBody();
		}
		destroyed = true;
		fadeTimer = 2;
		// The image is hidden at once, while fadeTimer keeps counting for whatever code reads it.
		if (image != null) image.b(false);
	}
	
	/**
	 * The body has no fixtures and is placed at the actor's current position.
	 */
	public Body createBody(BodyDef.BodyType type, World world) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.b.a(A(), B());
		bodyDef.a = type;
		body = world.a(bodyDef);
		return body;
	}
	
	public Body createBox(float density, float friction, float restitution, BodyDef.BodyType type, World world) {
		PolygonShape boxShape = new PolygonShape();
		// These are half-extents, so the full box measures width by height.
		boxShape.a(width / 2, height / 2);
		BodyDef bodyDef = new BodyDef();
		bodyDef.b.a(A(), B());
		bodyDef.a = type;
		FixtureDef fixtureDef = new FixtureDef(); 		// Specifies a fixture definition
		fixtureDef.d = density;
		fixtureDef.a = boxShape;
		fixtureDef.b = friction;
		fixtureDef.c = restitution;
		Filter filter = fixtureDef.f;
		filter.a = GameScreen2.buildingMask;
		// Same mask as in Elevator, but without the player mask bits.
		filter.b = (short) (GameScreen2.buildingCategory | GameScreen2.buildingMask | GameScreen2.playerCategory | GameScreen2.terrainCategory);
		Body createdBody = world.a(bodyDef);
		createdBody.a(fixtureDef);
		Fixture fixture = createdBody.b().b(0);
		fixture.a(this);
		this.body = createdBody;
		return createdBody;
	}
	
	public void setSprite(com.badlogic.gdx.graphics.g2d.j sprite) {
		image = new a.a.a.v.a.k.b(sprite);
		image.d(width, height);
		b(image);
		// Centres the image on the actor's origin, which matches a box shape centred on the body
		// position.
		image.c(-image.z() / 2, -image.o() / 2);
	}
	
	public void setRegion(a.a.a.t.n region) {
		image = new a.a.a.v.a.k.b(region);
		image.d(width, height);
		b(image);
		image.c(-image.z() / 2, -image.o() / 2);
	}
	
	@Override
	public void a(Batch batch, float delta) {
		// Without a body, the actor does not follow physics, count down fadeTimer or refresh its
		// tint.
		if (body != null) {
			if (destroyed) fadeTimer -= a.a.a.g.b.j();
			if (image != null) image.a(color);
			// Follow the physics body's position and rotation
			c(body.d().a, body.d().b);
			// Converts radians to degrees, as in Elevator.
			d(body.a() * 57.295776F);
		}
		super.a(batch, delta);
	}
	
	public void attach(a.a.a.v.a.e attachedActor) {
		this.attachedActor = attachedActor;
		attached = true;
	}
	
}
