// Stand-in for the Mobile Ads SDK's ad size (not the real SDK): width and height in dp; l is the 320x50 banner.
package a.g.b.d.a;

public final class f_2 {
    public static final f_2 l = new f_2(320, 50);

    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
