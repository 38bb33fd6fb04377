/*
 * Carries on a category tap after an AdMob interstitial has been requested, so the category opens
 * whatever the ad does. onAdClosed starts loading a fresh interstitial for the next ad turn, then
 * opens the category. onAdLoaded shows an ad that finished loading after the tap. onAdFailedToLoad
 * either opens the category directly or, when StartApp ads are enabled, tries a StartApp
 * interstitial through StartAppEventListener.
 */
package com.bridaren.bhojpurivideogane.adapter;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.bridaren.bhojpurivideogane.activity.MainActivity;
import com.bridaren.bhojpurivideogane.activity.StartActivity;
import com.bridaren.bhojpurivideogane.activity.VideosCollectionActivity;
import com.bridaren.bhojpurivideogane.ads.AdManager;
import com.startapp.android.publish.adsCommon.StartAppAd;

class InterstitialAdListener extends AdListener {
    final CategoryClickListener parent;

    InterstitialAdListener(CategoryClickListener parent){
        this.parent=parent;
    }

    public void onAdClosed() {
        try {
            // The closed ad is replaced on the shared MainActivity field, and
            // InterstitialReloadListener rather than this listener watches its load, so that load
            // opens no category.
            MainActivity.interstitialAd = AdManager.getInstance().getInterstitialAd(parent.adapter.activity, MainActivity.responseMain.getAmb_inter_id());
            MainActivity.interstitialAd.setAdListener(new InterstitialReloadListener(this));
            MainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A separate try block, so the category still opens when preparing the next ad throws.
        try {
            Intent intent = new Intent(parent.adapter.activity, VideosCollectionActivity.class);
            intent.putExtra("catPos", parent.holder.getAdapterPosition());
            intent.putExtra("catName", parent.catName);
            parent.adapter.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onAdLoaded() {
        super.onAdLoaded();
        // A load that ends after the tap shows the ad, and onAdClosed opens the category.
        MainActivity.interstitialAd.show();
    }

    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);

        // StartApp is used only when StartActivity.responseMain gives "1" after trimming spaces; a
        // missing response or any other value opens the category at once.
        if ((StartActivity.responseMain == null) || (StartActivity.responseMain.getStartapp_ad_enable() == null) ||
                !StartActivity.responseMain.getStartapp_ad_enable().trim().equals("1")) {
            try {
                Intent intent = new Intent(parent.adapter.activity, VideosCollectionActivity.class);
                intent.putExtra("catPos", parent.holder.getAdapterPosition());
                intent.putExtra("catName", parent.catName);
                parent.adapter.activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            StartAppAd ad = AdManager.getInstance().getStartAppAd(parent.adapter.activity);

            // StartAppEventListener gets this listener, to reach the tapped category, and the ad
            // instance it will show.
            ad.loadAd(new StartAppEventListener(this,ad));

        }
    }


}
