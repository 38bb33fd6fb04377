/*
 * Retries the shared static collection interstitial whenever a load fails, each time with a new ad
 * request and with no delay or limit between attempts.
 */
package com.bridaren.bhojpurivideogane.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class CollectionRetryAdListener extends AdListener {
    final VideosCollectionActivity activity;

    CollectionRetryAdListener(VideosCollectionActivity videosCollectionActivity) {
        this.activity = videosCollectionActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        VideosCollectionActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

}
