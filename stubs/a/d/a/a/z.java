// Stand-in for Play Billing's SKU details timeout (billing service stand-in, answers unpaid): reports SERVICE_TIMEOUT.
package a.d.a.a;

public final class z implements Runnable {
    private final i_2 listener;

    public z(i_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(t.m, null);
    }
}
