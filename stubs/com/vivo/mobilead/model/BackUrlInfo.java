package com.vivo.mobilead.model;

/**
 * Stand-in for the phone maker's ad SDK, which no registry serves: where an opened ad leads back
 * to. The stand-in's ads open nothing, so nothing is kept.
 */
public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
