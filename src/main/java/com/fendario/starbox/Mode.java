/*
 * Integer mode constants: MODE_OFF defaults to 0, MODE_ON is 1 and MODE_AUTO is 2.
 */
package com.fendario.starbox;

public class Mode {
	
	public static int MODE_OFF;
	public static int MODE_ON = 1;
	public static int MODE_AUTO = 2;

}
