/*
 * Keeps MainActivity's shared static interstitial loading: each failed load at once requests a new
 * one with a fresh AdRequest. The stored activity is never read here.
 */
package com.bridaren.bhojpurivideogane.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class MainActivityAdListener extends AdListener {
    final MainActivity activity;

    MainActivityAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        MainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
