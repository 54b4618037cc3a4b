// Stand-in for libGDX (com.badlogic.gdx.physics.box2d.Fixture): written for this project, not libGDX's code.
package com.badlogic.gdx.physics.box2d;

/** Wraps a jbox2d fixture; the project's user data lives here, the jbox2d fixture's userData points back. */
public class Fixture {
    final Body body;
    final org.jbox2d.dynamics.Fixture fixture;
    private Object userData;

    Fixture(Body body, org.jbox2d.dynamics.Fixture fixture) {
        this.body = body;
        this.fixture = fixture;
    }

    /** getBody */
    public Body a() {
        return body;
    }

    /** getFilterData: a copy; changes apply through a(Filter). */
    public Filter b() {
        Filter filter = new Filter();
        filter.copyFrom(fixture.getFilterData());
        return filter;
    }

    /** getUserData */
    public Object c() {
        return userData;
    }

    /** isSensor */
    public boolean d() {
        return fixture.isSensor();
    }

    /** setUserData */
    public void a(Object data) {
        userData = data;
    }

    public void setUserData(Object data) {
        userData = data;
    }

    /** setFilterData (jbox2d refilters the fixture's contacts) */
    public void a(Filter filter) {
        org.jbox2d.dynamics.Filter jf = new org.jbox2d.dynamics.Filter();
        filter.copyTo(jf);
        fixture.setFilterData(jf);
    }

    /** setSensor */
    public void a(boolean sensor) {
        fixture.setSensor(sensor);
    }
}
