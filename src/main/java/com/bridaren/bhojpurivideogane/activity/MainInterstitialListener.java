/*
 * Follows StartActivity's interstitial and opens MainActivity, passing the fetched config under
 * the "data" extra. This happens once the ad is closed, or, when the load fails, directly or after
 * an optional StartApp ad. Closing an ad also replaces it with a newly created one, which loads in
 * the background under ReloadAdListener.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.bridaren.bhojpurivideogane.ads.AdManager;
import com.startapp.android.publish.adsCommon.StartAppAd;

class MainInterstitialListener extends AdListener {
    final InterstitialClickListener outer;

    MainInterstitialListener(InterstitialClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClosed() {
        try {
            // The next ad is prepared before navigating but in its own try, so an error creating
            // or loading it never stops MainActivity from opening.
            outer.activity.interstitialAd = AdManager.getInstance().getInterstitialAd(outer.activity, StartActivity.responseMain.getAmb_inter_id());
            outer.activity.interstitialAd.setAdListener(new ReloadAdListener(this));
            outer.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Intent detailIntent = new Intent(outer.activity, MainActivity.class);
            detailIntent.putExtra("data", StartActivity.responseMain);
            outer.activity.startActivity(detailIntent);
        } catch (Exception e) {

        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // A load that ends after the tap shows the ad, and onAdClosed goes on to MainActivity.
        outer.activity.interstitialAd.show();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // Only a trimmed flag of "1" enables the StartApp fallback; in every other case
        // MainActivity opens straight away.
        if (StartActivity.responseMain != null && StartActivity.responseMain.getStartapp_ad_enable() != null &&
                StartActivity.responseMain.getStartapp_ad_enable().trim().equals("1")) {
            StartAppAd startAppAd = AdManager.getInstance().getStartAppAd(outer.activity);
            // MainRedirectEventListener shows the StartApp ad and opens MainActivity after it, or
            // opens MainActivity at once if no ad is received.
            startAppAd.loadAd(new MainRedirectEventListener(this,startAppAd));
        } else {
            try {
                Intent detailIntent = new Intent(outer.activity, MainActivity.class);
                detailIntent.putExtra("data", StartActivity.responseMain);
                outer.activity.startActivity(detailIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
