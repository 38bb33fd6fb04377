/*
 * Last step of the StartApp fallback from StartActivity. When the ad is hidden or cannot be
 * displayed, MainActivity opens with the config as the "data" extra. Display and click events do
 * nothing.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class MainRedirectDisplayListener implements AdDisplayListener {
    final MainRedirectEventListener outer;

    MainRedirectDisplayListener(MainRedirectEventListener outer) {
        this.outer = outer;
    }

    @Override
    public void adHidden(Ad ad) {
        try {
            // The chain goes this.outer, then its outer twice, and reaches
            // InterstitialClickListener, whose activity is the StartActivity that starts
            // MainActivity.
            Intent detailIntent = new Intent(outer.outer.outer.activity, MainActivity.class);
            detailIntent.putExtra("data", StartActivity.responseMain);
            outer.outer.outer.activity.startActivity(detailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        try {
            Intent detailIntent = new Intent(outer.outer.outer.activity, MainActivity.class);
            detailIntent.putExtra("data", StartActivity.responseMain);
            outer.outer.outer.activity.startActivity(detailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

    }
}
