/*
 * Receives the load result of the StartApp fallback ad for a grid tap. A received ad is shown
 * under AdDismissRedirectListener, which opens the detail screen when the ad ends. A failed load
 * opens ShowVideoDetailActivity straight away.
 */
package com.bridaren.bhojpurivideogane.adapter;

import android.content.Intent;

import com.bridaren.bhojpurivideogane.activity.ShowVideoDetailActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

class StartAppGridEventListener implements AdEventListener {
    final InterstitialCloseListener outer;
    final StartAppAd startAppAd;

    StartAppGridEventListener(InterstitialCloseListener outer, StartAppAd startAppAd) {
        this.outer = outer;
        this.startAppAd = startAppAd;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        startAppAd.showAd(new AdDismissRedirectListener(this));
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        try {
            // outer.outer is the GridItemClickListener. Its outer is the AdVideoGridAdapter, which
            // holds the activity, and its holder gives the position.
            Intent detailIntent = new Intent(outer.outer.outer.activity, ShowVideoDetailActivity.class);
            detailIntent.putExtra("position", outer.outer.holder.getAdapterPosition());
            outer.outer.outer.activity.startActivity(detailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
