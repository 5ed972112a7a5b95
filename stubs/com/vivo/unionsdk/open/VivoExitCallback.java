package com.vivo.unionsdk.open;

/**
 * Stand-in for the phone maker's account SDK, which no registry serves: the exit dialog's answer.
 */
public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
