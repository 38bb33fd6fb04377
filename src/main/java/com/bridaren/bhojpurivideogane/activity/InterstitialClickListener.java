/*
 * Handles the StartActivity tap that leads to MainActivity behind an interstitial.
 * MainInterstitialListener does the navigation once the ad closes, or once it fails to load.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.bridaren.bhojpurivideogane.ads.AdManager;

class InterstitialClickListener implements View.OnClickListener {
    final StartActivity activity;

    InterstitialClickListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Without the fetched config, no ad is shown and no screen is opened; the tap only
            // raises a toast.
            if (StartActivity.responseMain != null) {
                // The listener is attached before show so that closing the ad reaches
                // MainInterstitialListener.onAdClosed, which opens MainActivity.
                activity.interstitialAd.setAdListener(new MainInterstitialListener(this));
                if (activity.interstitialAd.isLoaded()) {
                    activity.interstitialAd.show();
                } else {
                    // The ad is loaded under the listener, which shows it and then navigates, or
                    // navigates when the load fails.
                    activity.interstitialAd = AdManager.getInstance().getInterstitialAd(activity, StartActivity.responseMain.getAmb_inter_id());
                    activity.interstitialAd.setAdListener(new MainInterstitialListener(this));
                    activity.interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            } else {
                Toast.makeText(activity, "Something went wrong. please try again or restart the app", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception is only logged, so a failed tap leaves the user on StartActivity.
            e.printStackTrace();
        }
    }
}
