/*
 * Receives a single boolean state change, such as a press or a release.
 */
package com.fendario.starbox;

@FunctionalInterface
public interface BooleanCallback {

	public void onChange(boolean state);
	
}
