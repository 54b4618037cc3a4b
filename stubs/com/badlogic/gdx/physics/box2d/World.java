// Stand-in for libGDX (com.badlogic.gdx.physics.box2d.World): written for this project, not libGDX's code.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import org.jbox2d.common.Vec2;

/** Hands every call on to a jbox2d world. jbox2d bodies and fixtures carry their stand-in in userData. */
public class World {
    final org.jbox2d.dynamics.World world;

    public World(Vector2 gravity, boolean doSleep) {
        world = new org.jbox2d.dynamics.World(new Vec2(gravity.a, gravity.b));
        world.setAllowSleep(doSleep);
    }

    /** createBody */
    public Body a(BodyDef def) {
        org.jbox2d.dynamics.BodyDef jd = new org.jbox2d.dynamics.BodyDef();
        jd.type = def.a == BodyDef.BodyType.DynamicBody ? org.jbox2d.dynamics.BodyType.DYNAMIC
                : def.a == BodyDef.BodyType.KinematicBody ? org.jbox2d.dynamics.BodyType.KINEMATIC
                : org.jbox2d.dynamics.BodyType.STATIC;
        jd.position.set(def.b.a, def.b.b);
        org.jbox2d.dynamics.Body jb = world.createBody(jd);
        if (jb == null) return null; // world locked (inside step), as jbox2d reports it
        Body body = new Body(this, jb);
        jb.setUserData(body);
        return body;
    }

    public Body createBody(BodyDef def) {
        return a(def);
    }

    /** destroyBody; a second destroy of the same body is ignored. */
    public void b(Body body) {
        if (body.destroyed || world.isLocked()) return;
        world.destroyBody(body.body);
        body.destroyed = true;
    }

    /** setGravity */
    public void a(Vector2 gravity) {
        world.setGravity(new Vec2(gravity.a, gravity.b));
    }

    /** getContactList: the contacts jbox2d holds now (touching or not), read at call time. */
    public Array<Contact> q() {
        Array<Contact> list = new Array<Contact>();
        for (org.jbox2d.dynamics.contacts.Contact c = world.getContactList(); c != null; c = c.getNext())
            list.a(new Contact((Fixture) c.getFixtureA().getUserData(), (Fixture) c.getFixtureB().getUserData(), c.isTouching()));
        return list;
    }

    /** step */
    public void a(float timeStep, int velocityIterations, int positionIterations) {
        // libGDX's Box2D damps w by 1/(1 + h*d); jbox2d by clamp(1 - h*d, 0, 1), which stops a body
        // outright at d = 1/h. Hand jbox2d the damping that gives libGDX's factor.
        for (org.jbox2d.dynamics.Body b = world.getBodyList(); b != null; b = b.getNext()) {
            float d = ((Body) b.getUserData()).angularDamping;
            b.setAngularDamping(d / (1 + timeStep * d));
        }
        world.step(timeStep, velocityIterations, positionIterations);
    }

    /** isLocked */
    public boolean r() {
        return world.isLocked();
    }
}
