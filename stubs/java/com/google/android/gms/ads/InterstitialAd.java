package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google mobile ads' InterstitialAd (Play services ads, served by no registry; no
 * network): a load reports loaded through the main looper and leaves the ad loaded, and a load
 * asked for while one is under way is dropped; show() reports it closed and leaves it unloaded. A
 * test may make the next load fail with failNextLoad() and count the shows with getShownCount().
 */
public final class InterstitialAd {
    private static boolean failNextLoad;
    private static int shownCount;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loaded;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    public static void failNextLoad() {
        failNextLoad = true;
    }

    /**
     * How many interstitials have been shown in this process.
     */
    public static int getShownCount() {
        return shownCount;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Loads with no ad unit id set, where the SDK throws.
     */
    public void loadAd(AdRequest request) {
        if (loading) {
            return;
        }
        loading = true;
        boolean fail = failNextLoad;
        failNextLoad = false;
        handler.post(() -> {
            loading = false;
            loaded = !fail;
            AdListener.report(adListener, fail);
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        shownCount++;
        handler.post(() -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
    }
}
