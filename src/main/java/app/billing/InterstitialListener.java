/*
 * Ad event callbacks that work on InterstitialManager's static state. a() calls b with the shared
 * adRequest. g() calls f() only while shouldShow is set. h() clears shouldShow, so a later g()
 * does nothing until a show method sets the flag again.
 */
package app.billing;

import a.g.b.d.a.k_2;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialListener extends a.g.b.d.a.c_2 {

    @Override
    public void a() {
        k_2 ad = InterstitialManager.interstitialAd;
        if (ad == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
        ad.b(InterstitialManager.adRequest);
    }

    @Override
    public void g() {
        if (InterstitialManager.shouldShow) {
            k_2 ad = InterstitialManager.interstitialAd;
            if (ad == null) {
                Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
                throw null;
            }
            ad.f();
        }
    }

    @Override
    public void h() {
        InterstitialManager.shouldShow = false;
    }
}
