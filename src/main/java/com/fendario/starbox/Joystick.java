/*
 * An on-screen joystick: a base image plus a knob inside a holder, driven by one input listener.
 * Touch down fires onPress. Dragging moves the knob, clamps it to the base radius, and updates
 * strength, angle, degrees and the normalized axes. Touch up recentres the knob, zeroes the
 * outputs and fires onRelease. The getters return these values, which keep their last state
 * between events.
 */
package com.fendario.starbox;

import com.badlogic.gdx.math.MathUtils;

public class Joystick extends a.a.a.v.a.e {

	float strength, normalizedX, normalizedY, degrees, angle;
	a.a.a.v.a.k.b base, knob;
	a.a.a.v.a.e knobHolder;
	BooleanCallback onPress, onRelease;
	
	public Joystick(float x, float y, float width, float height, String knobRegion) {
		this.b(x, y, width, height);
		base = new a.a.a.v.a.k.b(AssetRegistry.getEntry("iface_mainJoystick").region);
		base.d(width, height);
		this.b(base);
		base.a(a.a.a.t.b.g);
		knobHolder = new a.a.a.v.a.e();
		b(knobHolder);
		// The holder starts at the centre, and defX and defY capture this position as the rest
		// point.
		knobHolder.c(width / 2, height / 2);
		knob = new a.a.a.v.a.k.b(AssetRegistry.getEntry(knobRegion).region);
		knob.d(width * 0.4f, height * 0.4f);
		knobHolder.b(knob);
		knob.c(-knob.z() / 2, -knob.o() / 2);
		knob.a(a.a.a.t.b.f);
		float halfWidth = width / 2;
		float defX = knobHolder.A();
		float defY = knobHolder.B();
		this.a(new a.a.a.v.a.l.b() {
			@Override
			public boolean a(a.a.a.v.a.f event, float x, float y, int pointer, int button) {	
				if (onPress != null) onPress.onChange(true);
				return super.a(event, x, y, pointer, button);
			}
			@Override
			public void b(a.a.a.v.a.f event, float x, float y, int pointer, int button) {
				super.b(event, x, y, pointer, button);
				// degrees is not reset here, so getDegrees keeps returning the last drag angle.
				normalizedX = 0.0f;
				normalizedY = 0.0f;
				strength = 0.0f;
				angle = 0.0f;
				knobHolder.c(defX, defY);
				if (onRelease != null) onRelease.onChange(false);
			}
			@Override
			public void a(a.a.a.v.a.f event, float x, float y, int pointer) {
				super.a(event, x, y, pointer);
				// Distance and angle are measured from the rest point.
				float distance = (float) Math.sqrt(Math.pow(x - defX, 2) + Math.pow(y - defY, 2));
				angle = (float) Math.atan2(y - defY, x - defX);
				degrees = angle * 57.295776F;
				// Keep the knob inside the joystick's radius
				if (distance < halfWidth) {
					// Inside the radius the knob follows the touch; for example, halfWidth 50 and
					// distance 25 give a strength of 0.5.
					knobHolder.c(x, y);
					strength = distance / halfWidth;
				} else {
					// Outside the radius the knob is placed on the rim along the same angle, at
					// full strength.
					knobHolder.c((MathUtils.a(angle) * halfWidth) + defX, (MathUtils.f(angle) * halfWidth) + defY);
					strength = 1.0f;
				}
				// Uses the knob position this event has just set.
				normalizedX = (knobHolder.A() - halfWidth) / halfWidth;
				// Each axis maps the knob position around halfWidth; with halfWidth 50, a knob x
				// of 75 gives 0.5.
				normalizedY = (knobHolder.B() - halfWidth) / halfWidth;
			}
		});
		
	}
	
	public float getDegrees() {
		return degrees;
	}
	
	public float getStrength() {
		return strength;
	}
	
	public float getNormalizedX() {
		return normalizedX;
	}
	
	public float getNormalizedY() {
		return normalizedY;
	}
	
	/**
	 * Tints both the knob and the base.
	 */
	@Override
	public void a(a.a.a.t.b newColor) {
		knob.a(newColor);
		base.a(newColor);
	}
	
	public void setOnPress(BooleanCallback onPress) {
		this.onPress = onPress;
	}
	
	public void setOnRelease(BooleanCallback onRelease) {
		this.onRelease = onRelease;
	}
	
}
