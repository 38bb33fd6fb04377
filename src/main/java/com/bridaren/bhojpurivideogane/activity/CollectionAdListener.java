/*
 * Runs the interstitial tied to the collection screen's back press. The ad is shown once it loads,
 * and the screen closes once the ad is closed. If loading fails, a StartApp ad is used instead
 * when the config flag allows it; otherwise the screen closes at once. Before the screen closes,
 * the closed ad is replaced on the shared static field by a newly created one that starts loading.
 */
package com.bridaren.bhojpurivideogane.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.bridaren.bhojpurivideogane.ads.AdManager;
import com.startapp.android.publish.adsCommon.StartAppAd;

class CollectionAdListener extends AdListener {
    final VideosCollectionActivity activity;

    CollectionAdListener(VideosCollectionActivity videosCollectionActivity) {
        this.activity = videosCollectionActivity;
    }

    @Override
    public void onAdClosed() {
        try {
            // A closed interstitial is not shown again, so a new one is built from the configured
            // ad unit id and loaded for the next use. Any error here is only logged, and the
            // screen still closes below.
            VideosCollectionActivity.interstitialAd = AdManager.getInstance().getInterstitialAd(activity,
                    MainActivity.responseMain.getAmb_inter_id());
            VideosCollectionActivity.interstitialAd.setAdListener(new CollectionReloadAdListener(this));
            VideosCollectionActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.finish();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // A load that ends after the back press shows the ad, and onAdClosed closes the screen.
        VideosCollectionActivity.interstitialAd.show();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // Only the flag value "1", after trimming, enables the StartApp fallback. A null config or
        // a null flag closes the screen at once.
        if (StartActivity.responseMain != null && StartActivity.responseMain.getStartapp_ad_enable() != null &&
                StartActivity.responseMain.getStartapp_ad_enable().trim().equals("1")) {
            StartAppAd startAppAd = AdManager.getInstance().getStartAppAd(activity);
            // FinishEventListener shows the StartApp ad and closes the screen afterwards, or
            // closes it at once if no ad is received.
            startAppAd.loadAd(new FinishEventListener(this,startAppAd));
        } else {
            activity.finish();
        }
    }

}
