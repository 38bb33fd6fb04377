/*
 * Reloads the privacy screen's interstitial after each failed load. It reaches the activity
 * through the PrivacyPolicyAdListener whose onAdClosed installed it, so the next ad keeps being
 * prefetched.
 */
package com.bridaren.bhojpurivideogane.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class PrivacyNestedAdListener extends AdListener {
    final PrivacyPolicyAdListener owner;

    PrivacyNestedAdListener(PrivacyPolicyAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        owner.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
