// Stand-in for the VPN SDK's task continuation type (not the real SDK; name chosen here): one step run after a task ends.
package a.c.a;

public interface Continuation<T, R> {
    R then(j_2<? extends T> task) throws Exception;
}
