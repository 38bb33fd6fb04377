/*
 * Receives the StartApp fallback's load result. A received ad is shown with a display listener
 * that opens the start screen afterwards; a failed load opens the start screen at once.
 */
package com.bridaren.bhojpurivideogane.activity;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

class StartAppSplashEventListener implements AdEventListener {

    final StartAppAd startAppAd;
    final InterstitialListener owner;

    StartAppSplashEventListener(InterstitialListener interstitialListener, StartAppAd startAppAd) {
        this.owner = interstitialListener;
        this.startAppAd = startAppAd;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // Shows the same StartAppAd instance that was loaded; the display listener takes this
        // object to reach the response.
        startAppAd.showAd(new StartAppSplashDisplayListener(this));

    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        owner.owner.activity.openStartActivity(owner.response.body());
    }
}
