/*
 * Keeps the shared collection interstitial loading: each failed load at once starts another with a
 * new request, with no limit on attempts.
 */
package com.bridaren.bhojpurivideogane.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class CollectionReloadAdListener extends AdListener {
    final CollectionAdListener outer;

    CollectionReloadAdListener(CollectionAdListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        VideosCollectionActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

}
