/*
 * Plain stand-in for AdMob (com.google.android.gms.ads), an ad service that no registry serves: a
 * load with an ad unit id set leaves the ad loaded, and show() uses it up.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = adUnitId != null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            Log.i("InterstitialAd", "showing " + adUnitId);
            loaded = false;
        }
    }
}
