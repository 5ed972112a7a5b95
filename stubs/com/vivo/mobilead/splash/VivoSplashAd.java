package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.StandInAd;

/**
 * Stand-in for the phone maker's ad SDK, which no registry serves: the splash ad. Once loaded it lays
 * a placeholder with the app's title and description over the splash screen, and is dismissed when
 * its time, the fetch timeout's seconds, is up.
 */
public class VivoSplashAd extends StandInAd {
    private final SplashAdListener listener;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        super(activity, params);
        this.listener = listener;
    }

    public void loadAd() {
        request();
    }

    @Override
    protected void onReady() {
        SplashAdParams splash = (SplashAdParams) params;
        TextView text = new TextView(activity);
        text.setText(splash.getAppTitle() + "\n" + splash.getAppDesc());
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        cover(text, Color.rgb(200, 80, 30));
        listener.onADPresent();
        handler.postDelayed(() -> {
            destroy();
            listener.onADDismissed();
        }, splash.getFetchTimeout() * 1000L);
    }

    @Override
    protected void onFailed(int code, String message) {
        listener.onNoAD(new AdError(code, message));
    }

    @Override
    protected void onClick() {
        listener.onADClicked();
    }
}
