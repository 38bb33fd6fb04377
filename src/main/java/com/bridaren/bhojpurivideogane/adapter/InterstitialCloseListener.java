/*
 * Follows the shared collection interstitial after a grid tap has chosen to show it. It opens
 * ShowVideoDetailActivity for the tapped item once the ad closes, when it fails to load, or after
 * a StartApp fallback ad. Closing also swaps in a newly created interstitial, built from
 * MainActivity's config, and starts loading it under GridInterstitialReloadListener for the next
 * ad tap.
 */
package com.bridaren.bhojpurivideogane.adapter;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.bridaren.bhojpurivideogane.ads.AdManager;
import com.bridaren.bhojpurivideogane.activity.MainActivity;
import com.bridaren.bhojpurivideogane.activity.ShowVideoDetailActivity;
import com.bridaren.bhojpurivideogane.activity.StartActivity;
import com.bridaren.bhojpurivideogane.activity.VideosCollectionActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;

class InterstitialCloseListener extends AdListener {
    final GridItemClickListener outer;

    InterstitialCloseListener(GridItemClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClosed() {
        try {
            // This is kept in a try separate from the navigation, so a failure building the next
            // ad still lets the detail screen open.
            VideosCollectionActivity.interstitialAd = AdManager.getInstance().getInterstitialAd(outer.outer.activity,
                    MainActivity.responseMain.getAmb_inter_id());
            VideosCollectionActivity.interstitialAd.setAdListener(new GridInterstitialReloadListener(this));
            VideosCollectionActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Intent detailIntent = new Intent(outer.outer.activity, ShowVideoDetailActivity.class);
            // outer.holder is the holder captured at bind time, and its current adapter position
            // identifies the tapped video.
            detailIntent.putExtra("position", outer.holder.getAdapterPosition());
            outer.outer.activity.startActivity(detailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // A load that ends after the tap shows the ad, and onAdClosed opens the detail screen.
        VideosCollectionActivity.interstitialAd.show();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // The fallback flag is read from StartActivity's config, and only a trimmed "1" enables
        // it. A null config or flag opens the detail screen directly.
        if (StartActivity.responseMain != null && StartActivity.responseMain.getStartapp_ad_enable() != null &&
                StartActivity.responseMain.getStartapp_ad_enable().trim().equals("1")) {
            StartAppAd startAppAd = AdManager.getInstance().getStartAppAd(outer.outer.activity);
            // StartAppGridEventListener shows the StartApp ad and then opens the detail screen, or
            // opens it directly if no ad arrives.
            startAppAd.loadAd(new StartAppGridEventListener(this,startAppAd));
        } else {
            try {
                Intent detailIntent = new Intent(outer.outer.activity, ShowVideoDetailActivity.class);
                detailIntent.putExtra("position", outer.holder.getAdapterPosition());
                outer.outer.activity.startActivity(detailIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
