/*
 * Receives the load result of the StartApp fallback ad for StartActivity. A received ad is shown
 * under MainRedirectDisplayListener, which opens MainActivity afterwards. A failed load opens
 * MainActivity directly, with the config attached as "data".
 */
package com.bridaren.bhojpurivideogane.activity;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

class MainRedirectEventListener implements AdEventListener {
    final MainInterstitialListener outer;
    final StartAppAd startAppAd;

    MainRedirectEventListener(MainInterstitialListener outer, StartAppAd startAppAd) {
        this.outer = outer;
        this.startAppAd = startAppAd;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        startAppAd.showAd(new MainRedirectDisplayListener(this));
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        try {
            // outer.outer is the InterstitialClickListener, which holds the StartActivity used to
            // start MainActivity.
            Intent detailIntent = new Intent(outer.outer.activity, MainActivity.class);
            detailIntent.putExtra("data", StartActivity.responseMain);
            outer.outer.activity.startActivity(detailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
