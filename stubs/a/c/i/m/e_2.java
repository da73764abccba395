// Stand-in for the VPN SDK's VPN state listener (not the real SDK): told each new state, and errors.
package a.c.i.m;

import a.c.i.o.n;
import a.c.i.x.t2;

public interface e_2 {
    void r0(t2 state);

    void s0(n error);
}
