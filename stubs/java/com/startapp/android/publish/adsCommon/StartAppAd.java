package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Stand-in for the StartApp SDK's interstitial (served by no registry; no network): loadAd
 * reports a received ad and showAd reports it hidden, both through the main looper.
 */
public class StartAppAd extends Ad {
    private static int shownCount;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public StartAppAd(Context context) {
    }

    /**
     * How many StartApp interstitials have been shown in this process.
     */
    public static int getShownCount() {
        return shownCount;
    }

    public void loadAd(AdEventListener listener) {
        handler.post(() -> listener.onReceiveAd(this));
    }

    public void showAd(AdDisplayListener listener) {
        shownCount++;
        // Only adHidden fires; the SDK also reports adDisplayed.
        handler.post(() -> listener.adHidden(this));
    }
}
