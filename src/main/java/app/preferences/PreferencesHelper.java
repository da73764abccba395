package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences file ("<package>_preference"), the same one that holds firstLaunch,
 * selectedCountry, price and has_subscription.
 */
public final class PreferencesHelper {

    public final SharedPreferences preferences;

    public PreferencesHelper(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preference", Context.MODE_PRIVATE);
    }

    /**
     * Saves the country code of the last started session under "currentCountry".
     */
    public void setCurrentCountry(String country) {
        this.preferences.edit().putString("currentCountry", country).apply();
    }
}
