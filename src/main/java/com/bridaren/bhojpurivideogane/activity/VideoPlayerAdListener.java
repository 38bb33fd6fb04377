/*
 * Keeps VideoPlayerActivity's interstitial loading by issuing a new ad request whenever a load
 * fails. Loads, closes and clicks keep the default AdListener behaviour.
 */
package com.bridaren.bhojpurivideogane.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class VideoPlayerAdListener extends AdListener {
    final VideoPlayerActivity activity;

    VideoPlayerAdListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

}
