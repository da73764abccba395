/*
 * Turns session info into a country string and passes it to the callback held by a
 * HomeFragment.Holder. On success the country comes from the session details. On failure the host
 * fragment's currentCountry is passed on instead, so the holder's callback is called on both
 * paths.
 */
package app.home.ui;

import a.c.c.c.i.c_2;
import a.c.c.c.i.d_2;
import a.c.f.e6;
import a.c.i.m.a_2;
import a.c.i.o.n;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SessionInfoCallback implements a_2 {

    public final HomeFragment.Holder owner;

    public SessionInfoCallback(HomeFragment.Holder holder) {
        super();
        this.owner = holder;
    }

    @Override
    public void b(Object result) {
        e6 sessionInfo = (e6) result;
        Intrinsics.checkNotNullParameter(sessionInfo, "sessionInfo");
        // The holder's callback must be set before any result arrives, since a null callback
        // throws.
        a_2 callback = this.owner.callback;
        if (callback == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        c_2 details = sessionInfo.d;
        // Use the direct value, else the first list entry's, else an empty string
        String country;
        // For example, if details.b() is empty and g() holds one entry whose b() returns "x", the
        // result is "x". With an empty or null list, the result is "".
        if (details != null) {
            if (TextUtils.isEmpty(details.b())) {
                if (details.g() != null && details.g().size() > 0) {
                    country = ((d_2) details.g().get(0)).b();
                    if (country == null) {
                        country = "";
                    }
                } else {
                    country = "";
                }
            } else {
                country = details.b();
                if (country == null) {
                    country = "";
                }
            }
        } else {
            country = "";
        }
        callback.b(country);
    }

    @Override
    public void a(n e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // The error itself is not forwarded. The last known country is reported as the result.
        HomeFragment.Holder holder = this.owner;
        a_2 callback = holder.callback;
        if (callback == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        callback.b(holder.home.currentCountry);
    }
}
