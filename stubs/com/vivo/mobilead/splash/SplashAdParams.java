package com.vivo.mobilead.splash;

import com.vivo.mobilead.unified.base.AdParams;

/**
 * Stand-in for the phone maker's ad SDK, which no registry serves: the splash ad's parameters. The
 * stand-in's splash stays for the fetch timeout's seconds and shows the app's title and description.
 */
public class SplashAdParams extends AdParams {
    private int fetchTimeout;
    private String appTitle;
    private String appDesc;

    private SplashAdParams(String positionId) {
        super(positionId);
    }

    public int getFetchTimeout() {
        return fetchTimeout;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public static class Builder extends AdParams.Builder {
        public Builder(String positionId) {
            super(new SplashAdParams(positionId));
        }

        public Builder setFetchTimeout(int seconds) {
            ((SplashAdParams) params).fetchTimeout = seconds;
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            ((SplashAdParams) params).appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            ((SplashAdParams) params).appDesc = appDesc;
            return this;
        }

        @Override
        public SplashAdParams build() {
            return (SplashAdParams) params;
        }
    }
}
