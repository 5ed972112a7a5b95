/*
 * Holds an ad request's position id and express width and height, filled through the builder;
 * build returns that same object, and the builder's other setters store nothing.
 */
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

/**
 * Stand-in for the phone maker's ad SDK, which no registry serves: an ad request's parameters. The
 * other params classes extend it. Only what the stand-in's ads use is kept.
 */
public class AdParams {
    private final String positionId;
    private int nativeExpressWidth;
    private int nativeExpressHeight;

    protected AdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getNativeExpressWidth() {
        return nativeExpressWidth;
    }

    public int getNativeExpressHeight() {
        return nativeExpressHeight;
    }

    public static class Builder {
        protected final AdParams params;

        public Builder(String positionId) {
            this(new AdParams(positionId));
        }

        protected Builder(AdParams params) {
            this.params = params;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public Builder setVideoPolicy(int videoPolicy) {
            return this;
        }

        public Builder setNativeExpressWidth(int width) {
            params.nativeExpressWidth = width;
            return this;
        }

        public Builder setNativeExpressHegiht(int height) {
            params.nativeExpressHeight = height;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
