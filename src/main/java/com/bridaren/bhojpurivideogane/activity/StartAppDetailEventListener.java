/*
 * Second step of the StartApp fallback begun by VideoDetailAdListener. On receipt it shows the
 * same StartAppAd it was built with and passes display results to StartAppDetailDisplayListener.
 * If no ad arrives, it opens the player directly.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

class StartAppDetailEventListener implements AdEventListener {
    final VideoDetailAdListener owner;
    final StartAppAd ad;

    StartAppDetailEventListener(VideoDetailAdListener owner, StartAppAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // The Ad parameter shadows the field of the same name, hence the this. prefix to reach the
        // StartAppAd that was loaded.
        this.ad.showAd(new StartAppDetailDisplayListener(this));
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        try {
            owner.activity.startActivity(new Intent(owner.activity, VideoPlayerActivity.class).putExtra("videoId", owner.activity.videoId).putExtra("title", owner.model.getSnippet().getTitle()).putExtra("Description", owner.model.getSnippet().getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
