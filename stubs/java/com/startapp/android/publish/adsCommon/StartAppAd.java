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
    private final Handler handler = new Handler(Looper.getMainLooper());

    public StartAppAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        handler.post(() -> listener.onReceiveAd(this));
    }

    public void showAd(AdDisplayListener listener) {
        handler.post(() -> listener.adHidden(this));
    }
}
