package com.l.p;

import android.app.Application;

import com.l.p.util.SettingSp;

/**
 * Hands the application context to SettingSp, which activity field initialisers read before any
 * activity could pass one.
 */
public class App extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		SettingSp.init(this);
	}
}
