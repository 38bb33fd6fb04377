/*
 * Shows the received StartApp ad for the privacy screen through StartAppDisplayListener, which
 * later finishes the activity. If no ad arrives it finishes the activity at once, so leaving never
 * waits on an ad.
 */
package com.bridaren.bhojpurivideogane.activity;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

class StartAppEventListener implements AdEventListener {
    final PrivacyPolicyAdListener owner;
    final StartAppAd ad;

    StartAppEventListener(PrivacyPolicyAdListener owner, StartAppAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        this.ad.showAd(new StartAppDisplayListener(this));
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        owner.activity.finish();
    }
}
