package com.l.p;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by the splash; opens the game screen and drops itself from the back stack.
 */
public class LoadSoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, UnityPlayerActivity.class));
		finish();
	}
}
