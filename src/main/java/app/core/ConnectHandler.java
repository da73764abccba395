package app.core;

import app.billing.InterstitialManager;

/**
 * Called by HomeFragment once per connect tap, when the session reaches CONNECTING_VPN.
 */
public final class ConnectHandler {

    private ConnectHandler() {
    }

    /**
     * Shows the interstitial; InterstitialManager skips it for subscribers and when none is loaded.
     */
    public static void onUserConnect() {
        InterstitialManager.instance.showInterstitial();
    }
}
