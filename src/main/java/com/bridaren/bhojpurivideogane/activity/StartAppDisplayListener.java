/*
 * Finishes PrivacyPolicyActivity once the StartApp fallback ad is hidden or fails to display,
 * reaching the activity through StartAppEventListener and its PrivacyPolicyAdListener. Display and
 * click events are ignored.
 */
package com.bridaren.bhojpurivideogane.activity;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class StartAppDisplayListener implements AdDisplayListener {
    final StartAppEventListener owner;

    StartAppDisplayListener(StartAppEventListener owner) {
        this.owner = owner;
    }

    @Override
    public void adHidden(Ad ad) {
        owner.owner.activity.finish();
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        owner.owner.activity.finish();
    }
}
