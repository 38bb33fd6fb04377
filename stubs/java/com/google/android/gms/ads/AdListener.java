package com.google.android.gms.ads;

/**
 * Stand-in for Google mobile ads' AdListener (Play services ads, served by no registry): the
 * callbacks of an ad's load and display.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
