package com.vivo.unionsdk.open;

/**
 * Stand-in for the phone maker's account SDK, which no registry serves: the login callback.
 */
public interface VivoAccountCallback {
    void onVivoAccountLogin(String openId, String authToken, String userInfoUrl);

    void onVivoAccountLogout(int retCode);

    void onVivoAccountLoginCancel();
}
