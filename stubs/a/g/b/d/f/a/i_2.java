// Stand-in for the Mobile Ads SDK's feature flag (not the real SDK): a named flag with its default value.
package a.g.b.d.f.a;

public final class i_2<T> {
    public final String name;
    public final T defaultValue;

    public i_2(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
