/*
 * Builds the main screen and configures the VPN, notification and ad SDKs in a single pass through
 * onCreate. It reads five host URLs and a carrier id from resources into a ClientInfo, then
 * registers three transports, a notification config and access settings through asynchronous Task
 * calls. It then initializes mobile ads and loads an interstitial. Finally it shows an intro
 * fragment on first launch, or otherwise the home fragment, with ads unless the user has a
 * subscription. The remaining methods swap fragments in the container and cache view lookups.
 */
package com.fast.vpn.free.secure.luckyvpn.ui;

import a.c.f.c3;
import a.c.f.j3;
import a.c.f.j6;
import a.c.f.m6;
import a.c.f.n6;
import a.c.f.o6;
import a.c.f.q2;
import a.c.f.q6;
import a.c.f.r2;
import a.c.f.r6;
import a.c.f.u2;
import a.c.f.y2;
import a.c.i.e_2;
import a.c.i.g_2;
import a.c.i.x.c3.i_2;
import a.g.b.d.a.k_2;
import a.g.b.d.f.a.aj2;
import a.g.b.d.f.a.bj2;
import a.g.b.d.f.a.ha;
import a.g.b.d.f.a.ma;
import a.g.b.d.f.a.qg2;
import a.g.b.d.f.a.s;
import a.g.b.d.f.a.th2;
import a.g.b.d.f.a.zi2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.billing.InterstitialListener;
import app.billing.InterstitialManager;
import app.billing.SubscriptionManager;
import app.home.ui.HomeFragment;
import app.info.InfoFragment;

import bolts.Task;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.vpnsdk.transporthydra.HydraTransportFactory;
import com.fast.vpn.free.secure.luckyvpn.R;
import com.northghost.caketube.CaketubeCredentialsSource;
import com.northghost.caketube.CaketubeTransportFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MainActivity extends AppCompatActivity {

    /**
     * Host URLs from the five host_url_key resources, in order; handed to the ClientInfo builder.
     */
    public List<String> urlsList;
    /**
     * Created lazily by findCachedViewById; maps each view id to the view found for it.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Cast without a null check, so the layout must contain toolbar_actionbar.
        Toolbar toolbar = (Toolbar) findCachedViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);

        String[] hosts = new String[5];
        hosts[0] = getString(R.string.host_url_key_1);
        hosts[1] = getString(R.string.host_url_key_2);
        hosts[2] = getString(R.string.host_url_key_3);
        hosts[3] = getString(R.string.host_url_key_4);
        hosts[4] = getString(R.string.host_url_key_5);
        urlsList = new ArrayList<>(Arrays.asList(hosts));

        // Notification channels exist only from API 26, so older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String appName = getResources().getString(R.string.app_name);
            // Create the NotificationChannel
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Uses the channel_id string resource, the same id that is later passed to
            // NotificationConfig.
            NotificationChannel mChannel = new NotificationChannel(getResources().getString(R.string.channel_id), appName, importance);
            mChannel.setDescription("VPN notification");
            // Register the channel with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        ClientInfo.b_2 clientInfoBuilder = ClientInfo.newBuilder();
        clientInfoBuilder.b.addAll(urlsList);
        clientInfoBuilder.a = getResources().getString(R.string.carrier_id_key);
        ClientInfo clientInfo = clientInfoBuilder.build();

        ArrayList transports = new ArrayList<>();
        j6 transport = new j6("hydra", i_2.b(HydraTransportFactory.class), i_2.b(HydraCredentialsSource.class));
        transports.add(transport);
        // openvpn_tcp and openvpn_udp use the same factory and credentials source classes and
        // differ only in name.
        j6 tcpTransport = new j6("openvpn_tcp", i_2.b(CaketubeTransportFactory.class), i_2.b(CaketubeCredentialsSource.class));
        transports.add(tcpTransport);
        j6 udpTransport = new j6("openvpn_udp", i_2.b(CaketubeTransportFactory.class), i_2.b(CaketubeCredentialsSource.class));
        transports.add(udpTransport);
        a.c.i.m.b_2 callback = a.c.i.m.b_2.a_6;
        q6 vpnClient = r6.c().i;
        // Task.call runs the callable on the executor held by the client, so onCreate does not
        // wait for it; the continuation then receives its result.
        Task.call(new y2(vpnClient, transports), vpnClient.b).continueWith(new j3(callback), r6.l_2, null);

        NotificationConfig notificationConfig = NotificationConfig.newBuilder().title(getResources().getString(R.string.app_name))
                .channelId(getResources().getString(R.string.channel_id)).build();
        q6 notificationClient = r6.c().i;
        Task.call(new q2(notificationClient, notificationConfig), notificationClient.b).continueWith(c3.a_6);

        o6 settingsBuilder = UnifiedSDKConfig.newBuilder();
        UnifiedSDKConfig unifiedSettings = new UnifiedSDKConfig(settingsBuilder);
        q6 settingsClient = r6.c().i;
        Task.call(new u2(settingsClient, false), settingsClient.b);

        r6.c();
        Map<String, m6> vpnAccessMap = m6.a_6;
        // Check-then-put under the map's lock, so the "[vpnAccess]" entry and its registration
        // task are created at most once per process, even when onCreate runs again, for example
        // after a rotation.
        synchronized (vpnAccessMap) {
            if (vpnAccessMap.get("[vpnAccess]") == null) {
                n6 vpnAccess = new n6(clientInfo, unifiedSettings);
                r6.c();
                q6 accessClient = r6.c().i;
                Task.call(new r2(accessClient, "[vpnAccess]", clientInfo, unifiedSettings), accessClient.b);
                vpnAccessMap.put("[vpnAccess]", vpnAccess);
            }
        }
        g_2 sdkSettings = r6.c().a_6;
        sdkSettings.c = 2;
        Task.call(new e_2(sdkSettings, 2));

        // Mobile ads initialization
        String adMobAppId = getString(R.string.Admob_app_id);
        aj2 adsSettingManager = aj2.c();
        // Runs under a shared lock and a flag that is set to true inside. If a RemoteException is
        // thrown before the flag is set, the next onCreate retries; once it is set, a later
        // failure is not retried and setup is skipped.
        synchronized (adsSettingManager.a_6) {
            if (!adsSettingManager.c) {
                try {
                    if (ha.b == null) {
                        ha.b = new ha();
                    }
                    ha.b.b(this, adMobAppId);
                    adsSettingManager.b(this);
                    adsSettingManager.c = true;
                    adsSettingManager.b.V1(new ma());
                    adsSettingManager.b.initialize();
                    th2 settingManagerService = adsSettingManager.b;
                    zi2 initListener = new zi2(adsSettingManager, this);
                    settingManagerService.z6(adMobAppId, new a.g.b.d.d.b_2<>(initListener));
                    s.a(this);
                    a.g.b.d.f.a.i_2<Boolean> initFlag = s.v2;
                    if (!qg2.j.f.a(initFlag).booleanValue() && !adsSettingManager.a().endsWith("0")) {
                        a.a.a.a.a.a.c.a_2.g2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsSettingManager.f = new bj2(adsSettingManager);
                    }
                } catch (RemoteException e) {
                    // A RemoteException is only logged, and onCreate goes on to set up the
                    // interstitial.
                    a.a.a.a.a.a.c.a_2.T1("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // The interstitial lives in static fields of InterstitialManager, so each new MainActivity
        // replaces it with one built on this activity.
        InterstitialManager.interstitialAd = new k_2(this);
        InterstitialManager.interstitialAd.d(getString(R.string.Admob_intertesial_id));
        InterstitialManager.interstitialAd.b(InterstitialManager.adRequest);
        InterstitialManager.interstitialAd.c(new InterstitialListener());

        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + "_preference", MODE_PRIVATE);

        // Defaults to true when the key is absent, so a fresh install starts with InfoFragment.
        boolean firstLaunch = sharedPreferences.getBoolean("firstLaunch", true);
        if (firstLaunch) {
            // Replaces the container content without a back-stack entry; no ads are set up on this
            // path.
            showFragment(new InfoFragment());
        } else {
            SubscriptionManager subscriptionManager = SubscriptionManager.instance;
            if (!subscriptionManager.hasSubscription()) {
                // Shows the interstitial through its manager, then builds the banner and adds it
                // to the adView frame.
                InterstitialManager.instance.showInterstitialOnce();
                ViewGroup adView = (FrameLayout) findCachedViewById(R.id.adView);
                if (!subscriptionManager.hasSubscription()) {
                    a.g.b.d.a.h_2 bannerView = new a.g.b.d.a.h_2(adView.getContext());
                    bannerView.setAdSize(a.g.b.d.a.f_2.l);
                    bannerView.setAdUnitId(adView.getContext().getString(R.string.Admob_banner_id));
                    bannerView.a(new a.g.b.d.a.e_2.a_2().a());
                    adView.addView(bannerView);
                }
            } else {
                // Subscribers get no ads: the banner frame is collapsed and no interstitial is
                // shown.
                hideAdBanner();
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Uses add rather than replace, tagged "MainFragment", so any fragment already in the
            // container stays.
            fragmentTransaction.add(R.id.container, new HomeFragment(), "MainFragment");
            fragmentTransaction.commit();
        }
    }


    /**
     * Replaces the container content and records the transaction on the back stack, so Back or the
     * toolbar home button returns to the previous fragment. A fragment that has not yet been added
     * has a null tag, so in that case both the transaction and the back-stack entry are unnamed.
     */
    public final void showFragmentWithBackStack(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, fragment.getTag());
        String tag = fragment.getTag();
        if (!fragmentTransaction.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    /**
     * Performs the same replacement without a back-stack entry, so Back does not return to the
     * replaced fragment.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, fragment.getTag());
        fragmentTransaction.commit();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is routed to the back dispatcher, which pops entries left by
        // showFragmentWithBackStack; super still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks a view up once and caches it by id. A missing view is cached as null, so get returns
     * null and findViewById runs again on every call.
     */
    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    public final void hideAdBanner() {
        FrameLayout adView = (FrameLayout) findCachedViewById(R.id.adView);
        // Collapses the frame; the requestLayout that follows makes the parent measure again
        // without it.
        adView.setVisibility(View.GONE);
        ((FrameLayout) findCachedViewById(R.id.adView)).requestLayout();
    }

}
