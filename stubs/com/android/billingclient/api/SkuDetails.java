// Stand-in for Play Billing's SkuDetails (billing service stand-in, answers unpaid): SKU details read from their JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    /** productId, price, type, packageName. */
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
    }

    /** productId */
    public String b() {
        return b.optString("productId");
    }

    /** packageName */
    public String d() {
        return b.optString("packageName");
    }

    public String getSku() {
        return b();
    }

    public String getPrice() {
        return b.optString("price");
    }

    public String getType() {
        return b.optString("type");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + b;
    }
}
