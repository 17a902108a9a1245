/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that
 * AdsMob calls, with no ad network behind them.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
