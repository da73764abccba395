// Stand-in for the VPN SDK's instance type (not the real SDK): a_6 holds the registered instances; a() the VPN, b() the backend.
package a.c.f;

import java.util.HashMap;
import java.util.Map;

public abstract class m6 {
    public static final Map<String, m6> a_6 = new HashMap<>();

    public abstract t6 a();

    public abstract Backend b();
}
