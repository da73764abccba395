package app.helpers;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.metrica.YandexMetrica;

/**
 * Reports one event to both Firebase Analytics and Yandex Metrica, with the same name and the
 * same screen and trigger parameters.
 */
public final class EventHelper {

    private final Context context;

    public EventHelper(Context context) {
        this.context = context;
    }

    public void logEvent(String screen, String trigger, String event) {
        Bundle bundle = new Bundle();
        bundle.putString("trigger", trigger);
        bundle.putString("screen", screen);
        FirebaseAnalytics.getInstance(this.context).logEvent(event, bundle);
        YandexMetrica.reportEvent(event, "{\"screen\":\"" + screen + "\", \"trigger\":\"" + trigger + "\"}");
    }
}
