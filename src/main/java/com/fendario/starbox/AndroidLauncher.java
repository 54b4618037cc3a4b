/*
 * In onCreate, after calling super, it passes a new GameScreen2 and a fresh c object to a.
 */
package com.fendario.starbox;

import android.os.Bundle;

public class AndroidLauncher extends a.a.a.q.a.a_2 {
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a.a.a.q.a.c config = new a.a.a.q.a.c();
		a(new GameScreen2(), config);
	}
}
