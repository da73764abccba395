// Stand-in for Play Billing's Purchase (billing service stand-in, answers unpaid): a purchase read from its JSON.
package com.android.billingclient.api;

import a.d.a.a.g_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class Purchase {
    /** productId, purchaseState, acknowledged, purchaseToken. */
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + c;
    }

    /** The result of a purchases query. */
    public static final class a_2 {
        public final List<Purchase> a;
        public final g_2 b;

        public a_2(g_2 result, List<Purchase> purchases) {
            this.b = result;
            this.a = purchases;
        }
    }
}
