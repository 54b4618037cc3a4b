// Stand-in for libGDX (com.badlogic.gdx.physics.box2d.Body): written for this project, not libGDX's code.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.i;
import com.badlogic.gdx.utils.Array;
import org.jbox2d.common.Vec2;

public class Body {
    final World world;
    final org.jbox2d.dynamics.Body body;
    /** Fixtures in creation order (jbox2d keeps its own list newest first). */
    final Array<Fixture> fixtures = new Array<Fixture>();
    private final i position = new i(), worldCenter = new i();
    boolean destroyed;
    /** The damping as libGDX takes it; World.a(step) hands it on in jbox2d's form. */
    float angularDamping;

    Body(World world, org.jbox2d.dynamics.Body body) {
        this.world = world;
        this.body = body;
    }

    private static Vec2 vec(Vector2 v) {
        return new Vec2(v.a, v.b);
    }

    /** getAngle */
    public float a() {
        return body.getAngle();
    }

    /** getFixtureList */
    public Array<Fixture> b() {
        return fixtures;
    }

    public Array<Fixture> getFixtureList() {
        return fixtures;
    }

    /** getPosition: one vector per body, refreshed on each call. */
    public i d() {
        Vec2 p = body.getPosition();
        position.a(p.x, p.y);
        return position;
    }

    /** getWorldCenter: one vector per body, refreshed on each call. */
    public i e() {
        Vec2 p = body.getWorldCenter();
        worldCenter.a(p.x, p.y);
        return worldCenter;
    }

    /** isActive */
    public boolean f() {
        return body.isActive();
    }

    /** setActive */
    public void a(boolean active) {
        body.setActive(active);
    }

    /** setFixedRotation */
    public void b(boolean fixed) {
        body.setFixedRotation(fixed);
    }

    /** setAngularDamping */
    public void a(float damping) {
        angularDamping = damping;
    }

    /** setAngularVelocity */
    public void b(float omega) {
        body.setAngularVelocity(omega);
    }

    /** setLinearVelocity */
    public void a(Vector2 v) {
        body.setLinearVelocity(vec(v));
    }

    /** setTransform */
    public void a(Vector2 pos, float angle) {
        body.setTransform(vec(pos), angle);
    }

    /** setTransform */
    public void a(float x, float y, float angle) {
        body.setTransform(new Vec2(x, y), angle);
    }

    /** applyForce (jbox2d always wakes the body) */
    public void a(Vector2 force, Vector2 point, boolean wake) {
        if (!wake && !body.isAwake()) return;
        body.applyForce(vec(force), vec(point));
    }

    /** applyLinearImpulse (jbox2d always wakes the body) */
    public void b(Vector2 impulse, Vector2 point, boolean wake) {
        if (!wake && !body.isAwake()) return;
        body.applyLinearImpulse(vec(impulse), vec(point));
    }

    /** createFixture */
    public Fixture a(FixtureDef def) {
        org.jbox2d.dynamics.FixtureDef jd = new org.jbox2d.dynamics.FixtureDef();
        jd.shape = def.a.shape;
        jd.friction = def.b;
        jd.restitution = def.c;
        jd.density = def.d;
        jd.isSensor = def.e;
        def.f.copyTo(jd.filter);
        org.jbox2d.dynamics.Fixture jf = body.createFixture(jd);
        if (jf == null) return null; // world locked (inside step), as jbox2d reports it
        Fixture fixture = new Fixture(this, jf);
        jf.setUserData(fixture);
        fixtures.a(fixture);
        return fixture;
    }

    public Fixture createFixture(FixtureDef def) {
        return a(def);
    }

    /** destroyFixture */
    public void a(Fixture fixture) {
        if (world.world.isLocked()) return;
        body.destroyFixture(fixture.fixture);
        fixtures.c(fixture, true);
    }

    public void destroyFixture(Fixture fixture) {
        a(fixture);
    }
}
