package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.unified.base.AdParams;

/**
 * Stand-in for the phone maker's ad SDK, which no registry serves: the interstitial's parameters.
 */
public class InterstitialAdParams extends AdParams {
    private InterstitialAdParams(String positionId) {
        super(positionId);
    }

    public static class Builder extends AdParams.Builder {
        public Builder(String positionId) {
            super(new InterstitialAdParams(positionId));
        }

        @Override
        public InterstitialAdParams build() {
            return (InterstitialAdParams) params;
        }
    }
}
