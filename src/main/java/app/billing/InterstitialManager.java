/*
 * Holds the interstitial ad, a shared request and two flags as static state, and acts only when
 * hasSubscription is false. A show call sets shouldShow and calls f() at once if a() is true;
 * otherwise InterstitialListener.g calls f() later while shouldShow is still set. interstitialAd
 * must be assigned before either show method is called, or the call throws.
 */
package app.billing;

import a.g.b.d.a.e_2;
import a.g.b.d.a.k_2;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialManager {
    public static final InterstitialManager instance = new InterstitialManager();
    public static k_2 interstitialAd;
    public static final e_2 adRequest = new e_2.a_2().a();
    public static boolean shouldShow;
    public static boolean adInProgress;

    public final void showInterstitial() {
        if (!SubscriptionManager.instance.hasSubscription()) {
            shouldShow = true;
            k_2 ad = interstitialAd;
            if (ad == null) {
                Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
                throw null;
            } else if (ad.a()) {
                ad.f();
            }
        }
    }

    public final void showInterstitialOnce() {
        // This class sets adInProgress but never clears it, so repeat calls do nothing unless
        // other code resets the field.
        if (!SubscriptionManager.instance.hasSubscription() && !adInProgress) {
            adInProgress = true;
            shouldShow = true;
            k_2 ad = interstitialAd;
            if (ad == null) {
                Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
                throw null;
            } else if (ad.a()) {
                ad.f();
            }
        }
    }
}
