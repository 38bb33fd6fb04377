/*
 * Handles the result of the splash screen's settings request. With a body, it starts the StartApp
 * SDK when an app id is given and initialises Mobile Ads. It then either runs an AdMob
 * interstitial, whose listener chain later opens the start screen, or opens the start screen at
 * once. A missing body, any exception while handling it, or a transport failure hides the splash
 * progress views and shows a toast instead.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.bridaren.bhojpurivideogane.ads.AdManager;
import com.bridaren.bhojpurivideogane.model.ResponseMain;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ConfigCallback implements Callback<ResponseMain> {
    /**
     * The splash screen whose progress views are hidden on error and whose openStartActivity
     * receives the config body.
     */
    final SplashActivity activity;

    ConfigCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onResponse(Call<ResponseMain> call, Response<ResponseMain> response) {
        try {
            if (response != null && response.body() != null) {


                // A null, empty or whitespace-only id skips StartApp initialisation.
                if (response.body().getStartapp_app_id() != null && response.body().getStartapp_app_id().trim().length() > 0
                ) {
                    StartAppSDK.init(activity, response.body().getStartapp_app_id(), true);
                }

                MobileAds.initialize(activity, response
                        .body().getAmb_app_id());
                // Only the exact string "1" turns on the splash interstitial, with no trim here.
                // Null or any other value, such as " 1", opens the start screen straight away.
                if (response.body().getShow_amb_load() != null && response.body().getShow_amb_load().equals("1")) {
                    final InterstitialAd addmob_interstitial = AdManager.getInstance().getInterstitialAd(activity, response
                            .body().getAmb_inter_id());
                    // The listener is attached before load or show so that no load callback is
                    // missed. It keeps the response so it can open the start screen after the ad
                    // closes or fails.
                    addmob_interstitial.setAdListener(new InterstitialListener(ConfigCallback.this, addmob_interstitial, response));
                    try {
                        // An ad that is already loaded is shown at once; otherwise a fresh request
                        // is made, and the listener's onAdLoaded shows it.
                        if (addmob_interstitial.isLoaded()) {
                            addmob_interstitial.show();
                        } else {
                            addmob_interstitial.loadAd(new AdRequest.Builder().build());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                } else {
                    activity.openStartActivity(response.body());
                }
            } else {
                // A response with no body, which Retrofit gives for a non-2xx status, gets the
                // same handling as a network failure.
                activity.progressBar.setVisibility(View.GONE);
                activity.loadingLayout.setVisibility(View.GONE);
                Toast.makeText(activity, "No Internet Connection.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.progressBar.setVisibility(View.GONE);
            activity.loadingLayout.setVisibility(View.GONE);
            Toast.makeText(activity, "No Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseMain> call, Throwable throwable) {

        try {
            // Retrofit calls this for I/O or conversion failures; the try keeps any error from the
            // UI calls inside the callback.
            activity.progressBar.setVisibility(View.GONE);
            activity.loadingLayout.setVisibility(View.GONE);
            Toast.makeText(activity, "No Internet Connection.", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
