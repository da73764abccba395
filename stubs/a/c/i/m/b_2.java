// Stand-in for the VPN SDK's completion callback (not the real SDK): an error or completion; a_6 ignores both.
package a.c.i.m;

import a.c.i.o.n;

public interface b_2 {
    b_2 a_6 = new b_2() {
        @Override
        public void a(n e) {
        }

        @Override
        public void complete() {
        }
    };

    void a(n e);

    void complete();
}
