/*
 * Receives the result of loading a StartApp interstitial for a category tap. A received ad is
 * shown with a StartAppDisplayListener, which opens the category when the ad is hidden, and a
 * failed load opens the category right away.
 */
package com.bridaren.bhojpurivideogane.adapter;

import android.content.Intent;

import com.bridaren.bhojpurivideogane.activity.VideosCollectionActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

class StartAppEventListener implements AdEventListener {
    final InterstitialAdListener parent;
    final StartAppAd ad;

    StartAppEventListener(InterstitialAdListener parent, StartAppAd ad){
        this.parent=parent;
        this.ad=ad;
    }

    @Override
    public void onFailedToReceiveAd(Ad arg0) {
        try {
            // parent.parent is the CategoryClickListener behind this chain; the extras match those
            // of a direct tap.
            Intent intent = new Intent(parent.parent.adapter.activity, VideosCollectionActivity.class);
            intent.putExtra("catPos", parent.parent.holder.getAdapterPosition());
            intent.putExtra("catName", parent.parent.catName);
            parent.parent.adapter.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveAd(Ad arg0) {
        ad.showAd(new StartAppDisplayListener(this));
    }
}
