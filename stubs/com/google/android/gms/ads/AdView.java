/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that
 * AdsMob calls, with no ad network behind them.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty view of the banner's size; loadAd fetches nothing. */
public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        float dp = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (adSize.width * dp));
        setMinimumHeight((int) (adSize.height * dp));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
    }
}
