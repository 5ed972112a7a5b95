/*
 * Loads a landscape splash ad whose settings come from SettingSp, then leaves for LoadSoActivity
 * when the ad is dismissed or fails, or after a click once control returns. onCreate builds the ad
 * parameters and then starts loading, and the listener callbacks drive navigation from there. The
 * clicked and paused flags are shared by the listener, the lifecycle methods and a delayed check
 * posted on the handler. Together they decide whether a click moves on at once or waits for
 * onResume.
 */
package com.l.p;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.l.p.util.SettingSp;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class SplashDetailsLandscapeActivity extends Activity {

	private static final String TAG = SplashDetailsLandscapeActivity.class.getSimpleName();

	private SplashAdParams adParams;
	public boolean clicked = false;
	public boolean paused = false;
	/**
	 * Created with the activity on the main thread, so the delayed post-click check runs on that
	 * thread after about 200 ms.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	protected void initView() {
		initLandscapeParams();
		// The listener field is initialised before onCreate runs, so it is never null when it is
		// passed to the ad here.
		final VivoSplashAd splashAd = new VivoSplashAd(this, splashAdListener, adParams);
		splashAd.loadAd();
	}

	private void initLandscapeParams() {
		String codeId = SettingSp.getInstance().getStringValue("splash_position_id", "YOUR_SPLASH_POSITION_ID");
		SplashAdParams.Builder builder = new SplashAdParams.Builder(codeId);
		int time = SettingSp.getInstance().getInt("splash_ad_time", 3);
		builder.setFetchTimeout(time);
		String appTitle = SettingSp.getInstance().getStringValue("app_title", "樱花校园舞动青春");
		builder.setAppTitle(appTitle);
		String appDesc = SettingSp.getInstance().getStringValue("app_desc", "樱花校园舞动青春");
		builder.setAppDesc(appDesc);
		builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
		// landscape splash
		builder.setSplashOrientation(2);
		adParams = builder.build();
	}

	private SplashAdListener splashAdListener = new SplashAdListener() {

		@Override
		public void onADDismissed() {
			Log.d(TAG, "onADDismissed");
			next();
		}

		@Override
		public void onNoAD(AdError error) {
			Log.d(TAG, "onNoAD: " + error.toString());
			next();
		}

		@Override
		public void onADPresent() {
			Log.d(TAG, "onADPresent");
		}

		@Override
		public void onADClicked() {
			Log.d(TAG, "onADClicked");
			clicked = true;
			// A pause from before the click is over. If no pause comes within 200 ms, the click
			// opened nothing over this screen, so continue directly.
			paused = false;
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (!paused) {
						toNextActivity();
					}
				}
			}, 200);
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// After a click has opened another screen, coming back here goes straight to the next
		// screen instead of staying on the finished ad.
		if (clicked) {
			toNextActivity();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reset by the next click, so a pause after a click stops its delayed check.
		paused = true;
	}

	@Override
	public void onBackPressed() {
	}

	private void next() {
		// After a click, a dismissal or failure does not navigate, because onResume or the delayed
		// check handles that path.
		if (!clicked) {
			toNextActivity();
		}
	}

	private void toNextActivity() {
		Intent intent = new Intent(this, LoadSoActivity.class);
		startActivity(intent);
		// Finishing removes the splash, so Back from the next screen does not return here.
		finish();
	}
}
