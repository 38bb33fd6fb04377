/*
 * Watches the background reload of the shared interstitial after an ad has closed, and each failed
 * load starts another load at once. CategoryClickListener sets its own listener on the ad before
 * showing it.
 */
package com.bridaren.bhojpurivideogane.adapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.bridaren.bhojpurivideogane.activity.MainActivity;

class InterstitialReloadListener extends AdListener {
    final InterstitialAdListener parent;

    InterstitialReloadListener(InterstitialAdListener parent){
        this.parent=parent;
    }

    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        MainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

}
