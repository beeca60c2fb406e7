/*
 * Loads a banner ad into an AdView that already exists in a layout. The view can be found either
 * through an Activity or through a parent View. Each constructor looks up the view and requests an
 * ad straight away. pause, resume and destroy pass the host's lifecycle on to that AdView.
 */
package com.aries.software.dmv.common;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GoogleAdmobBannerAd {

    private AdView adView = null ;
    /**
     * Initialized to false and never assigned in this class, so the GONE branches in the
     * constructors never run.
     */
    private boolean isScreenShot = false ;
    public GoogleAdmobBannerAd(Activity activity, int adviewId) {

        adView = activity.findViewById(adviewId);
        if (isScreenShot)
            adView.setVisibility(View.GONE);
        initBannerAd();
    }

    public GoogleAdmobBannerAd(View view, int adviewId) {

        adView = view.findViewById(adviewId);
        if (isScreenShot)
            adView.setVisibility(View.GONE);
        initBannerAd();
    }

    private void initBannerAd() {

        // A default request with no targeting options; its toString is logged before loading.
        AdRequest adRequest = new AdRequest.Builder().build();
        MyDebug.log("Real device ad >>> adRequest = " + adRequest);

        adView.loadAd(adRequest);
    }

    /**
     * Each lifecycle method checks adView for null first, so calling it is a no-op if no view was
     * assigned.
     */
    public void destroy(){
        if(adView != null)
            adView.destroy();
    }

    public void pause(){
        if(adView != null)
            adView.pause();
    }

    public void resume(){
        if(adView != null)
            adView.resume();
    }
}
