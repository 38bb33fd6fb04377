/*
 * Retries the detail screen's interstitial after each failed load. It reaches the activity through
 * VideoDetailAdClosedListener and then VideoItemClickListener, after a list-tap ad has closed.
 */
package com.bridaren.bhojpurivideogane.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class VideoDetailNestedAdListener extends AdListener {
    final VideoDetailAdClosedListener owner;

    VideoDetailNestedAdListener(VideoDetailAdClosedListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        owner.owner.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
