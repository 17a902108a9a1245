/*
 * Wraps the Google Mobile Ads SDK for one activity: initApp starts the SDK and can mark a test
 * device, initBanner adds a banner into the activity's layout, and initIntersticial loads an
 * interstitial in the background that showIntersticial displays later. The loaded interstitial
 * lives in a field set by the load callback, so showing only works once a load has finished
 * successfully.
 */
package br.com.ixvatra.loteria;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.List;

public class AdsMob {
    /**
     * Activity used to find the banner container, build the banner view and show the interstitial.
     */
    private Activity contexto;

    private static String adsIdBanner = "ca-app-pub-0000000000000000/0000000000";
    private static String adsIdIntersticial = "ca-app-pub-0000000000000000/0000000001";
    /**
     * Null until a load succeeds, and set back to null when a load fails; showIntersticial checks
     * it before use.
     */
    private InterstitialAd mInterstitialAd;

    public AdsMob(Activity ctx){
        contexto= ctx;
    }

    public void initApp(){
        initApp("");
    }

    /**
     * An empty testDevice skips the test configuration, so only the SDK initialisation happens.
     */
    public void initApp(String testDevice){
        // incializando ads
        MobileAds.initialize(contexto, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        // lista de IDs para configurar dispositivo de teste
        if (!testDevice.equals("")) {
            List<String> testDeviceIds = Arrays.asList(testDevice);
            RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
        }
    }

    public void initBanner(){
        initBanner(AdSize.BANNER);
    }

    /**
     * Needs a LinearLayout with id adView in the activity's current content view, so it must run
     * after setContentView; otherwise findViewById returns null and addView throws.
     */
    public void initBanner(AdSize adSize) {
        // Gerando um anúncio Google AdMob
        LinearLayout linAds = (LinearLayout) contexto.findViewById(R.id.adView);
        AdView adView = new AdView(contexto);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adsIdBanner);
        linAds.addView(adView);

        // iniciar banner de anúncio
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public void initIntersticial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: this returns at once and the field is filled later by the
        // callback.
        InterstitialAd.load(contexto,adsIdIntersticial, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                System.out.println("Interstitial onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                System.err.println(loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }

    public void showIntersticial() {
        // When no ad has loaded yet, nothing is shown and a message is printed instead.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(contexto);
        } else {
            System.err.println("The interstitial ad wasn't ready yet.");
        }
    }
}
