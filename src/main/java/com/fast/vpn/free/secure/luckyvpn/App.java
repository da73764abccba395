/*
 * Runs once at process start: opens the billing connection, turns on Firebase Messaging auto-init,
 * and activates Yandex AppMetrica with activity tracking.
 */
package com.fast.vpn.free.secure.luckyvpn;

import a.g.c.a_2;
import a.g.c.c_2;
import a.g.c.p.i_2;

import android.content.SharedPreferences;

import app.billing.SubscriptionManager;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public final class App extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        SubscriptionManager.instance.startBillingConnection(this);

        c_2.e(this);
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();

        // Enable auto-init of Firebase Messaging
        FirebaseInstanceId instanceId = messaging.b;
        FirebaseInstanceId.a_2 autoInit = instanceId.h;
        // Holding the auto-init object's lock keeps the persisted "auto_init" preference and the
        // cached Boolean.TRUE changing together.
        synchronized (autoInit) {
            autoInit.a();
            a.g.c.j.b_2 dataCollectionHandler = autoInit.d;
            if (dataCollectionHandler != null) {
                // The handler is handed over once and then nulled, so running this block again
                // skips this step.
                autoInit.b.c(a_2.class, dataCollectionHandler);
                autoInit.d = null;
            }
            c_2 firebaseApp = instanceId.b;
            firebaseApp.a();
            SharedPreferences.Editor editor = firebaseApp.a_6.getSharedPreferences("com.google.firebase.messaging", MODE_PRIVATE).edit();
            // Written to the messaging preferences file, so the setting persists across restarts.
            editor.putBoolean("auto_init", true);
            editor.apply();
            instanceId.p();
            autoInit.e = Boolean.TRUE;
        }
        FirebaseMessaging.getInstance().c.m(new i_2("test"));

        // The API key is read from string resources.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(getResources()
                .getString(R.string.yandex_api_key)).build();
        // Инициализация AppMetrica SDK.
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
    }

}
