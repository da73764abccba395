// Stand-in for the VPN SDK's set-log-level step (not the real SDK): stores the level in the logging settings.
package a.c.i;

import java.util.concurrent.Callable;

public final class e_2 implements Callable<Void> {
    private final g_2 settings;
    private final int level;

    public e_2(g_2 settings, int level) {
        this.settings = settings;
        this.level = level;
    }

    @Override
    public Void call() {
        settings.c = level;
        return null;
    }
}
