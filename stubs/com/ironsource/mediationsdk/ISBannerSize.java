// Stand-in for the IronSource mediation SDK, which no registry here serves: it answers no fill
// unless a test makes an ad available, and showing one calls back as the SDK would.
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);

    public final int width;
    public final int height;

    public ISBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
