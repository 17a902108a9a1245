/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that
 * AdsMob calls, with no ad network behind them.
 */
package com.google.android.gms.ads;

/** A banner's size in dp. */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
