/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that
 * AdsMob calls, with no ad network behind them.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** With no ad network, every load succeeds at once with an ad for that unit. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    /** Shows nothing; one log line tells that the ad was shown. */
    public void show(Activity activity) {
        Log.i("InterstitialAd", "interstitial shown: " + adUnitId);
    }
}
