package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Stand-in for the phone maker's ad SDK, which no registry serves: the banner. It starts loading
 * when built; its placeholder view is there at once for the app to place.
 */
public class VivoBannerAd extends StandInAd {
    private final IAdListener listener;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        super(activity, params);
        this.listener = listener;
        placeholder(new View(activity), Color.rgb(40, 160, 70));
        request();
    }

    public View getAdView() {
        return view;
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
        listener.onAdShow();
    }

    @Override
    protected void onFailed(int code, String message) {
        listener.onAdFailed(new VivoAdError(code, message));
    }

    @Override
    protected void onClick() {
        listener.onAdClick();
    }
}
