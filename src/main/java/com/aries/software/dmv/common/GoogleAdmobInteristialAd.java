package com.aries.software.dmv.common;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds one interstitial ad whose unit id comes from a string resource. The first ad is requested
 * as soon as it is built, and the listener is told when a shown ad closes.
 */
public class GoogleAdmobInteristialAd {

    public interface InteristialAdListener {
        void onInteristialAdClose();
    }

    private InterstitialAd interstitialAd;

    public GoogleAdmobInteristialAd(Activity activity, int adUnitId, final InteristialAdListener listener) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(adUnitId));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                listener.onInteristialAdClose();
            }
        });
        loadAd();
    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        MyDebug.log("Interstitial ad >>> adRequest = " + adRequest);
        interstitialAd.loadAd(adRequest);
    }

    public boolean isLoaded() {
        return interstitialAd.isLoaded();
    }

    public void displayInterstitial() {
        interstitialAd.show();
    }
}
