/*
 * Requests a fresh interstitial for ShowVideoDetailActivity each time a load fails, so an ad keeps
 * loading in the background. It shows nothing and opens no screen.
 */
package com.bridaren.bhojpurivideogane.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class ShowVideoDetailRetryAdListener extends AdListener {
    final ShowVideoDetailActivity activity;

    ShowVideoDetailRetryAdListener(ShowVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
