// Stand-in for libGDX (com.badlogic.gdx.physics.box2d.Contact): written for this project, not libGDX's code.
package com.badlogic.gdx.physics.box2d;

/** One jbox2d contact as World.q() found it: its two fixtures and whether their shapes touch. */
public class Contact {
    private final Fixture fixtureA, fixtureB;
    private final boolean touching;

    Contact(Fixture fixtureA, Fixture fixtureB, boolean touching) {
        this.fixtureA = fixtureA;
        this.fixtureB = fixtureB;
        this.touching = touching;
    }

    /** getFixtureA */
    public Fixture a() {
        return fixtureA;
    }

    /** getFixtureB */
    public Fixture b() {
        return fixtureB;
    }

    /** isTouching */
    public boolean c() {
        return touching;
    }
}
