/*
 * Shows a splash layout, initializes OneSignal from the app's manifest meta-data, and after 3.5
 * seconds opens MainActivity and finishes itself.
 */
package com.fast.vpn.free.secure.luckyvpn.ui;

import a.i.u1;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.fast.vpn.free.secure.luckyvpn.R;

public final class SplashActivity extends AppCompatActivity {

    /**
     * Main-thread handler that holds the delayed launch; it is kept as a field so onDestroy can
     * cancel the launch.
     */
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // OneSignal initialization from the manifest meta-data
        u1.f_2 initBuilder = new u1.f_2(this, null);
        u1.A = initBuilder;
        Context context = initBuilder.a_6;
        initBuilder.a_6 = null;
        // Any failure here, including an app with no meta-data (metaData is then null), is caught
        // and printed, so the splash still goes on to MainActivity.
        try {
            // Without GET_META_DATA, metaData is not filled in.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // Drops the first four characters when the value is longer than four: a ten-character
            // value keeps its last six, and a value of four or fewer characters, or null, passes
            // through unchanged.
            String senderId = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            u1.f_2 currentBuilder = u1.A;
            u1.r(context, senderId, appId, currentBuilder.b, currentBuilder.c);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        handler = new Handler(Looper.getMainLooper());
        // Runs after 3500 ms; finish() removes the splash, so Back from MainActivity does not
        // return to it.
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 3500L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A rotated or left splash must not open MainActivity; only the live one does.
        handler.removeCallbacksAndMessages(null);
    }
}
