/*
 * Interstitial listener for the detail screen, holding the activity and the DataModel whose title
 * and description go to the player. A loaded ad is shown. Closing it prefetches a replacement,
 * retried by VideoDetailInterstitialRetryListener, and then opens VideoPlayerActivity. A failed
 * load opens the player directly unless the remote StartApp flag is "1"; in that case
 * StartAppDetailEventListener takes over, and the player opens after that ad.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.bridaren.bhojpurivideogane.ads.AdManager;
import com.bridaren.bhojpurivideogane.model.DataModel;
import com.startapp.android.publish.adsCommon.StartAppAd;

class VideoDetailAdListener extends AdListener {
    final ShowVideoDetailActivity activity;
    final DataModel model;

    VideoDetailAdListener(ShowVideoDetailActivity activity, DataModel dataModel) {
        this.activity = activity;
        this.model = dataModel;
    }

    @Override
    public void onAdClosed() {
        try {
            activity.interstitialAd = AdManager.getInstance().getInterstitialAd(activity, MainActivity.settings.getAmb_inter_id());
            activity.interstitialAd.setAdListener(new VideoDetailInterstitialRetryListener(this));
            activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Kept in its own try, so an exception from the prefetch above cannot stop the player
            // from opening. A failure here is only printed.
            activity.startActivity(new Intent(activity, VideoPlayerActivity.class).putExtra("videoId", activity.videoId).putExtra("title", model.getSnippet().getTitle()).putExtra("Description", model.getSnippet().getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // A load that ends after the tap shows the ad, and onAdClosed opens the player.
        activity.interstitialAd.show();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // StartActivity.responseMain is a static shared field. If it is null, or its flag is
        // missing or not "1" after trimming, playback starts with no fallback ad. For example, " 1
        // " passes but "true" does not.
        if (StartActivity.responseMain == null || StartActivity.responseMain.getStartapp_ad_enable() == null || !StartActivity.responseMain.getStartapp_ad_enable().trim().equals("1")) {
            try {
                activity.startActivity(new Intent(activity, VideoPlayerActivity.class).putExtra("videoId", activity.videoId).putExtra("title", model.getSnippet().getTitle()).putExtra("Description", model.getSnippet().getDescription()));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            StartAppAd startAppAd = AdManager.getInstance().getStartAppAd(activity);
            startAppAd.loadAd(new StartAppDetailEventListener(this, startAppAd));
        }
    }
}
