/*
 * Handles the StartApp load started when the list-tap interstitial fails. A received ad is shown
 * through StartAppPlayerDisplayListener, which opens the player afterwards. A failed load opens
 * VideoPlayerActivity straight away, with the id, title and description taken from the
 * VideoItemClickListener two owners up.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

class StartAppPlayerEventListener implements AdEventListener {
    final VideoDetailAdClosedListener owner;
    final StartAppAd ad;

    StartAppPlayerEventListener(VideoDetailAdClosedListener owner, StartAppAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        this.ad.showAd(new StartAppPlayerDisplayListener(this));
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        try {
            owner.owner.activity.startActivity(new Intent(owner.owner.activity, VideoPlayerActivity.class).putExtra("videoId", owner.owner.activity.videoId).putExtra("title", owner.owner.model.getSnippet().getTitle()).putExtra("Description", owner.owner.model.getSnippet().getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
