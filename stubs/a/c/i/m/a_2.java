// Stand-in for the VPN SDK's result callback (not the real SDK): an error or a result.
package a.c.i.m;

import a.c.i.o.n;

public interface a_2<T> {
    void a(n e);

    void b(T data);
}
