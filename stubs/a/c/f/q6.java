// Stand-in for the VPN SDK's settings client (not the real SDK): keeps the set-up values; b runs its steps.
package a.c.f;


import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class q6 {
    public final Executor b = Runnable::run;
    public List<j6> transports = new ArrayList<>();
    public NotificationConfig notificationConfig;
    /** The boolean setting u2 stores (false in the app). */
    public boolean setting;
    public final Map<String, ClientInfo> clients = new HashMap<>();
}
