package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for Google mobile ads' AdView (Play services ads, served by no registry; no network):
 * a banner view whose load reports loaded through the main looper. A test may make the next load
 * fail with failNextLoad().
 */
public class AdView extends FrameLayout {
    private static boolean failNextLoad;

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public static void failNextLoad() {
        failNextLoad = true;
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads with no size or unit id; the SDK throws.
     */
    public void loadAd(AdRequest request) {
        boolean fail = failNextLoad;
        failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> AdListener.report(adListener, fail));
    }
}
