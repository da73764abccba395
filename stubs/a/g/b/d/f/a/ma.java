// Stand-in for the Mobile Ads SDK's mediation adapter creator (not the real SDK): only passed to the settings service.
package a.g.b.d.f.a;

public final class ma {
}
