/*
 * Listens to the replacement collection interstitial created after a grid ad closes. A failed load
 * only runs the default AdListener handling and is not retried.
 */
package com.bridaren.bhojpurivideogane.adapter;

import com.google.android.gms.ads.AdListener;

class GridInterstitialReloadListener extends AdListener {
    final InterstitialCloseListener outer;

    GridInterstitialReloadListener(InterstitialCloseListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }
}
