/*
 * Interstitial listener that VideoItemClickListener installs when a tap lands on the ad slot. A
 * loaded ad is shown. Closing it starts the next prefetch, with VideoDetailNestedAdListener
 * retrying failures, and then opens VideoPlayerActivity. A failed load goes to StartApp through
 * StartAppPlayerEventListener without checking any remote flag.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.bridaren.bhojpurivideogane.ads.AdManager;
import com.startapp.android.publish.adsCommon.StartAppAd;

class VideoDetailAdClosedListener extends AdListener {
    final VideoItemClickListener owner;

    VideoDetailAdClosedListener(VideoItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        try {
            // The prefetch and the player start sit in separate try blocks, so a failed prefetch
            // never blocks playback. The next ad tap then finds a new instance already loading.
            owner.activity.interstitialAd = AdManager.getInstance().getInterstitialAd(owner.activity, MainActivity.settings.getAmb_inter_id());
            owner.activity.interstitialAd.setAdListener(new VideoDetailNestedAdListener(this));
            owner.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            owner.activity.startActivity(new Intent(owner.activity, VideoPlayerActivity.class).putExtra("videoId", owner.activity.videoId).putExtra("title", owner.model.getSnippet().getTitle()).putExtra("Description", owner.model.getSnippet().getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // A load that ends after the tap shows the ad, and onAdClosed opens the player.
        owner.activity.interstitialAd.show();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        StartAppAd startAppAd = AdManager.getInstance().getStartAppAd(owner.activity);
        startAppAd.loadAd(new StartAppPlayerEventListener(this, startAppAd));
    }
}
