// Stand-in for Firebase's event handler interface (not the real SDK): told of an event it subscribed to.
package a.g.c.j;

public interface b_2 {
    void a(Object event);
}
