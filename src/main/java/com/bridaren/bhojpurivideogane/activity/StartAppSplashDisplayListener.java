/*
 * Ends the StartApp splash fallback: whether the ad is hidden after showing or fails to display,
 * it opens the start screen. The config body is reached through the event listener,
 * InterstitialListener and ConfigCallback chain.
 */
package com.bridaren.bhojpurivideogane.activity;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class StartAppSplashDisplayListener implements AdDisplayListener {

    final StartAppSplashEventListener parent;

    StartAppSplashDisplayListener(StartAppSplashEventListener startAppSplashEventListener) {
        this.parent = startAppSplashEventListener;
    }


    @Override
    public void adHidden(Ad ad) {
        parent.owner.owner.activity.openStartActivity(parent.owner.response.body());
    }

    /**
     * No action; navigation waits for adHidden or adNotDisplayed.
     */
    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {
        parent.owner.owner.activity.openStartActivity(parent.owner.response.body());
    }
}
