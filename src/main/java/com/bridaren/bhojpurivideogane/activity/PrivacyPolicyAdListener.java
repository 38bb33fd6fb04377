/*
 * Drives the interstitial used when leaving the privacy policy screen. A loaded ad is shown, and
 * closing it prefetches the next one and finishes the activity. A failed load either finishes at
 * once or, when the remote flag allows, falls back to a StartApp ad. On that path
 * StartAppEventListener and StartAppDisplayListener finish the activity themselves.
 */
package com.bridaren.bhojpurivideogane.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.bridaren.bhojpurivideogane.ads.AdManager;
import com.startapp.android.publish.adsCommon.StartAppAd;

class PrivacyPolicyAdListener extends AdListener {
    final PrivacyPolicyActivity activity;

    PrivacyPolicyAdListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        try {
            // The reload sits inside the try, so if it throws, finish below still runs and the
            // user still leaves the screen.
            activity.interstitialAd = AdManager.getInstance().getInterstitialAd(activity, MainActivity.settings.getAmb_inter_id());
            activity.interstitialAd.setAdListener(new PrivacyNestedAdListener(this));
            activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.finish();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // A load that ends after the back press shows the ad, and onAdClosed closes the screen.
        activity.interstitialAd.show();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // Only the exact flag "1", after trimming, enables the StartApp fallback. A missing
        // response or flag finishes at once.
        if (StartActivity.responseMain == null || StartActivity.responseMain.getStartapp_ad_enable() == null || !StartActivity.responseMain.getStartapp_ad_enable().trim().equals("1")) {
            activity.finish();
            return;
        }
        StartAppAd startAppAd = AdManager.getInstance().getStartAppAd(activity);
        startAppAd.loadAd(new StartAppEventListener(this, startAppAd));
    }
}
