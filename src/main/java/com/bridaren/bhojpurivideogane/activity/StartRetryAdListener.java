/*
 * Reloads the start screen's interstitial with a fresh AdRequest each time a load fails, with no
 * count or delay between tries.
 */
package com.bridaren.bhojpurivideogane.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class StartRetryAdListener extends AdListener {
    final StartActivity activity;

    StartRetryAdListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onAdFailedToLoad(int err) {
        super.onAdFailedToLoad(err);
        // Targets the activity's interstitialAd field, so this listener has to be attached to that
        // same ad.
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
