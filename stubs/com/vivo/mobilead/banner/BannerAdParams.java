package com.vivo.mobilead.banner;

import com.vivo.mobilead.unified.base.AdParams;

/**
 * Stand-in for the phone maker's ad SDK, which no registry serves: the banner's parameters. The
 * stand-in's banner is a still placeholder, so it keeps no refresh interval.
 */
public class BannerAdParams extends AdParams {
    private BannerAdParams(String positionId) {
        super(positionId);
    }

    public static class Builder extends AdParams.Builder {
        public Builder(String positionId) {
            super(new BannerAdParams(positionId));
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        @Override
        public BannerAdParams build() {
            return (BannerAdParams) params;
        }
    }
}
