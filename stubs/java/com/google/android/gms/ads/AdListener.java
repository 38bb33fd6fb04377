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

    /**
     * Tells a load's outcome to the listener, if there is one.
     */
    static void report(AdListener listener, boolean failed) {
        if (listener == null) {
            return;
        }
        if (failed) {
            // Always no fill; the SDK reports varied codes.
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        } else {
            listener.onAdLoaded();
        }
    }
}
