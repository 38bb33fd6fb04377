/*
 * Closes the collection screen when the StartApp fallback ad is hidden or cannot be displayed. The
 * activity is reached through FinishEventListener and CollectionAdListener. Display and click
 * events do nothing.
 */
package com.bridaren.bhojpurivideogane.activity;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class FinishDisplayListener implements AdDisplayListener {
    final FinishEventListener outer;

    FinishDisplayListener(FinishEventListener outer) {
        this.outer = outer;
    }

    @Override
    public void adHidden(Ad ad) {
        outer.outer.activity.finish();
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        outer.outer.activity.finish();
    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

    }
}
