/*
 * Handles the result of a login check for the home screen. A true result saves the host's current
 * country to preferences, builds a session config from that country with the fixed values "m_ui"
 * and "openvpn_tcp", and passes it with a listener to the service returned by sdk.a(). A false
 * result asks the host to log in anonymously. Every error path, whether from the check or from the
 * started session, refreshes the host state and then shows the error.
 */
package app.home.ui;

import a.c.f.b4;
import a.c.f.k6;
import a.c.f.m6;
import a.c.f.t6;
import a.c.i.m.a_2;
import a.c.i.m.b_2;
import a.c.i.o.n;

import app.preferences.PreferencesHelper;

import com.anchorfree.sdk.SessionConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectCallback implements a_2 {

    public final HomeFragment host;

    /**
     * Called with the check's error: the state is refreshed first, then the message is shown.
     */
    @Override
    public void a(n error) {
        Intrinsics.checkNotNullParameter(error, "p0");
        this.host.refreshState();
        this.host.showErrorMessage(error);
    }

    public void onLoginChecked(boolean loggedIn) {
        if (loggedIn) {
            if (this.host.currentCountry.length() == 0) {
                this.host.currentCountry = "";
            }
            HomeFragment homeFragment = this.host;
            PreferencesHelper preferencesHelper = homeFragment.preferencesHelper;
            // The host's preferencesHelper must be set before a true result arrives, or this
            // throws.
            if (preferencesHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferencesHelper");
                throw null;
            }
            preferencesHelper.setCurrentCountry(homeFragment.currentCountry);
            m6 sdk = k6.b();
            Intrinsics.checkNotNullExpressionValue(sdk, "UnifiedSDK.getInstance()");
            t6 vpnService = sdk.a();
            SessionConfig.Builder builder = new SessionConfig.Builder();
            builder.e = this.host.currentCountry;
            builder.d = "m_ui";
            builder.h = "openvpn_tcp";
            SessionConfig config = builder.build();
            // Completion only refreshes the host, while failure also shows the error.
            b_2 listener = new b_2() {
                @Override
                public void a(n e) {
                    Intrinsics.checkNotNullParameter(e, "e");
                    ConnectCallback.this.host.refreshState();
                    ConnectCallback.this.host.showErrorMessage(e);
                }

                @Override
                public void complete() {
                    ConnectCallback.this.host.refreshState();
                }
            };
            ((b4) vpnService).a(config, listener);
        } else {
            this.host.loginAnonymously();
        }
    }

    public ConnectCallback(HomeFragment homeFragment) {
        this.host = homeFragment;
    }

    /**
     * Casts the result to Boolean and unboxes it, so a null result throws at the call.
     */
    @Override
    public void b(Object result) {
        onLoginChecked((Boolean) result);
    }
}
