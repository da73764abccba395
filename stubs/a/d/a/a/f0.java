// Stand-in for Play Billing's acknowledge timeout (billing service stand-in, answers unpaid): reports SERVICE_TIMEOUT.
package a.d.a.a;

public final class f0 implements Runnable {
    private final b_2 listener;

    public f0(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(t.m);
    }
}
