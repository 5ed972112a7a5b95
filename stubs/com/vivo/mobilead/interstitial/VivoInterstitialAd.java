package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Stand-in for the phone maker's ad SDK, which no registry serves: the interstitial. Shown, it
 * covers the activity; a tap reports the click and closes it.
 */
public class VivoInterstitialAd extends StandInAd {
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void load() {
        request();
    }

    public void showAd() {
        cover(new View(activity), Color.rgb(170, 40, 60));
        listener.onAdShow();
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
    }

    @Override
    protected void onFailed(int code, String message) {
        listener.onAdFailed(new VivoAdError(code, message));
    }

    @Override
    protected void onClick() {
        listener.onAdClick();
        destroy();
        listener.onAdClosed();
    }
}
