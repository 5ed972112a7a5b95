package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

/**
 * Stand-in for the phone maker's ad SDK, which no registry serves: the splash ad's callbacks.
 */
public interface SplashAdListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();
}
