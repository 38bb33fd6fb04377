/*
 * Handles one AdMob banner load and places the result in its container. A loaded ad is added if
 * the container is empty. On a failed load, when StartActivity's config enables StartApp, a
 * StartApp banner or rectangle is loaded, chosen by the requested size. Otherwise the container is
 * simply left visible.
 */
package com.bridaren.bhojpurivideogane.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.bridaren.bhojpurivideogane.activity.StartActivity;

class BannerLoadListener extends AdListener {
    final AdManager owner;
    final ViewGroup container;
    final AdSize adSize;
    final Activity activity;
    final AdView adView;

    BannerLoadListener(AdManager adManager, ViewGroup viewGroup, AdSize adSize, Activity activity, AdView adView) {
        this.owner = adManager;
        this.container = viewGroup;
        this.adSize = adSize;
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int err) {
        super.onAdFailedToLoad(err);


        // Falls back to a StartApp banner or rectangle when it is enabled in the config
        if (StartActivity.responseMain != null && StartActivity.responseMain.getStartapp_ad_enable() != null && StartActivity.responseMain.getStartapp_ad_enable().trim().equals("1")
        ) {
            container.setVisibility(View.VISIBLE);
            // The reference comparison matches only the shared AdSize.BANNER constant. Any other
            // size gets the rectangle fallback.
            if (adSize == AdSize.BANNER) {
                owner.loadStartAppBanner(activity, container);
            } else {
                owner.loadStartAppMrec(activity, container);
            }
        } else {
            // The container is shown even when no fallback ad goes into it.
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        try {
            container.setVisibility(View.VISIBLE);
            // The empty check keeps a later onAdLoaded from adding the same AdView again. Adding a
            // view that already has a parent throws.
            if (container.getChildCount() == 0) {
                container.addView(adView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If adding fails, the container is hidden rather than left showing an empty slot.
            container.setVisibility(View.GONE);
        }
    }
}
