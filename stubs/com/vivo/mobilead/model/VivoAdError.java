package com.vivo.mobilead.model;

import com.vivo.ad.model.AdError;

/**
 * Stand-in for the phone maker's ad SDK, which no registry serves: the error of the banner and
 * interstitial listeners.
 */
public class VivoAdError extends AdError {
    public VivoAdError(int code, String msg) {
        super(code, msg);
    }
}
