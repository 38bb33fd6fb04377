/*
 * Requests a fresh interstitial for PrivacyPolicyActivity each time a load fails, so an ad keeps
 * being fetched in the background. It neither shows an ad nor finishes anything.
 */
package com.bridaren.bhojpurivideogane.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class PrivacyPolicyRetryAdListener extends AdListener {
    final PrivacyPolicyActivity activity;

    PrivacyPolicyRetryAdListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
