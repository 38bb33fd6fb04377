/*
 * Drives the splash interstitial. It shows the ad once loaded and opens the start screen when the
 * ad closes. On a load failure it either falls back to a StartApp interstitial or opens the start
 * screen directly. The stored ConfigCallback gives access to the splash activity, and the stored
 * response supplies the body handed on.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.bridaren.bhojpurivideogane.ads.AdManager;
import com.bridaren.bhojpurivideogane.model.ResponseMain;
import com.startapp.android.publish.adsCommon.StartAppAd;

import retrofit2.Response;

class InterstitialListener extends AdListener {
    final ConfigCallback owner;
    final InterstitialAd interstitialAd;
    final Response<ResponseMain> response;

    InterstitialListener(ConfigCallback configCallback, InterstitialAd interstitialAd, Response<ResponseMain> response) {
        this.owner = configCallback;
        this.interstitialAd = interstitialAd;
        this.response = response;
    }


    @Override
    public void onAdFailedToLoad(int err) {
        super.onAdFailedToLoad(err);
        // Falls back to a StartApp interstitial when it is enabled in the config
        if (response.body() != null && response.body().getStartapp_ad_enable() != null && response.body().getStartapp_ad_enable().trim().equals("1")
        ) {
            StartAppAd startAppAd = AdManager.getInstance().getStartAppAd(owner.activity);
            startAppAd.loadAd(new StartAppSplashEventListener(this, startAppAd));
        } else {
            // Without the StartApp fallback the app moves on at once, so a failed ad does not hold
            // the splash.
            owner.activity.openStartActivity(response.body());
        }
    }


    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Reached after the user dismisses the shown interstitial.
        owner.activity.openStartActivity(response.body());
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The loading views are hidden first, then the ad that just loaded is shown.
        owner.activity.progressBar.setVisibility(View.GONE);
        owner.activity.loadingLayout.setVisibility(View.GONE);
        interstitialAd.show();
    }
}
