/*
 * Handles the load result of the collection screen's StartApp fallback ad. A received ad is shown
 * under FinishDisplayListener, which closes the screen afterwards, and a failed load closes the
 * screen at once.
 */
package com.bridaren.bhojpurivideogane.activity;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

class FinishEventListener implements AdEventListener {
    final CollectionAdListener outer;
    /**
     * This is the same StartApp ad whose load this listener observes; onReceiveAd shows it.
     */
    final StartAppAd startAppAd;

    FinishEventListener(CollectionAdListener outer, StartAppAd startAppAd) {
        this.outer = outer;
        this.startAppAd = startAppAd;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        startAppAd.showAd(new FinishDisplayListener(this));
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        outer.activity.finish();
    }
}
