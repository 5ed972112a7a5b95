package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the phone maker's ad SDK, which no registry serves: the native express ad. Once
 * loaded it hands the app a placeholder view at the requested size, for the app to place.
 */
public class UnifiedVivoNativeExpressAd extends StandInAd {
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void loadAd() {
        request();
    }

    @Override
    protected void onReady() {
        VivoNativeExpressView adView = placeholder(new VivoNativeExpressView(activity,
                params.getNativeExpressWidth(), params.getNativeExpressHeight()), Color.rgb(120, 50, 160));
        listener.onAdReady(adView);
        listener.onAdShow(adView);
    }

    @Override
    protected void onFailed(int code, String message) {
        listener.onAdFailed(new VivoAdError(code, message));
    }

    @Override
    protected void onClick() {
        listener.onAdClick((VivoNativeExpressView) view);
    }
}
