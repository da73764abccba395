// Stand-in for Play Billing's BillingClientImpl (billing service stand-in, answers unpaid): no Play Store, so it never connects by itself.
package a.d.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class d_2 extends c_2 {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. Only a test sets 2. */
    public int a_6;
    public final String b = "3.0.0";
    public final v d;
    public final Context e;
    public a_2 g;
    /** Supported features: subscriptions, subscription update, extra buy params, API 9 (acknowledge). */
    public boolean h, i, j, k;
    /** Pending purchases enabled (the constructor's flag). */
    public boolean n;
    /** Receives the result of ProxyBillingActivity and hands it on with no purchases. */
    public final ResultReceiver p;

    /** The store's purchases and SKU details; only a test adds to them. */
    public final List<Purchase> purchases = new CopyOnWriteArrayList<>();
    public final List<SkuDetails> skuDetails = new CopyOnWriteArrayList<>();
    /** One background thread, so a test can wait for queued work by submitting a no-op and waiting on it. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "billing-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    final Handler uiHandler = new Handler(Looper.getMainLooper());

    public d_2(boolean enablePendingPurchases, Context context, h_2 listener) {
        this.n = enablePendingPurchases;
        this.e = context.getApplicationContext();
        this.d = new v(this.e, listener);
        this.p = new ResultReceiver(uiHandler) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                g_2.Builder result = g_2.a();
                result.a = resultCode;
                result.b = a.g.b.d.f.i.b_2.e(resultData, "BillingClient");
                d.b.a_6.a(result.a(), null);
            }
        };
    }

    /** isReady */
    public boolean a() {
        return a_6 == 2;
    }

    /** Runs the callable on the background thread; after 95% of the timeout, an unfinished one is cancelled and onTimeout runs. */
    public <T> Future<T> c(Callable<T> callable, long timeout, final Runnable onTimeout) {
        final Future<T> future;
        try {
            future = executor.submit(callable);
        } catch (Exception ex) {
            a.g.b.d.f.i.b_2.f("BillingClient", "Async task throws exception " + ex);
            return null;
        }
        uiHandler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                a.g.b.d.f.i.b_2.f("BillingClient", "Async task is taking too long, cancel it!");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeout * 0.95));
        return future;
    }

    /** The result when a task could not be started. */
    public g_2 e() {
        return (a_6 == 0 || a_6 == 3) ? t.l : t.j;
    }

    /** Hands a failed launch's result to the PurchasesUpdatedListener, with no purchases. */
    public void b(g_2 result) {
        d.b.a_6.a(result, null);
    }

    /** Connection to the Play Store's billing service. */
    public final class a_2 implements ServiceConnection {
        private final e_2 listener;

        public a_2(e_2 listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The stand-in speaks no billing protocol with a bound service, so billing stays unavailable.
            a.g.b.d.f.i.b_2.f("BillingClient", "Billing service connected; the stand-in has no billing protocol.");
            a_6 = 0;
            listener.a(t.c);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            a.g.b.d.f.i.b_2.f("BillingClient", "Billing service disconnected.");
            a_6 = 0;
            listener.b();
        }
    }
}
