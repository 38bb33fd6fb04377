/*
 * Retries loading StartActivity's replacement interstitial each time a load fails. It reaches the
 * activity through MainInterstitialListener and InterstitialClickListener, and retries without
 * limit.
 */
package com.bridaren.bhojpurivideogane.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class ReloadAdListener extends AdListener {
    final MainInterstitialListener outer;

    ReloadAdListener(MainInterstitialListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        outer.outer.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

}
