// Stand-in for the Mobile Ads SDK's object wrapper (not the real SDK): holds one object handed to the ads service.
package a.g.b.d.d;

public final class b_2<T> {
    public final T value;

    public b_2(T value) {
        this.value = value;
    }
}
