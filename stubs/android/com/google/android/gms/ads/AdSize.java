// Stand-in for Google Mobile Ads (no registry here serves a version that runs on a JVM, and no ad
// network can be reached): a banner's size in dp.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
