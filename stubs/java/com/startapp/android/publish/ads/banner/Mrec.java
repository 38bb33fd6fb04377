package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the StartApp SDK's Mrec view (served by no registry; no network): a plain view.
 */
public class Mrec extends FrameLayout {

    public Mrec(Context context) {
        super(context);
    }

    /**
     * Empty here; the SDK fetches an ad.
     */
    public void loadAd() {
    }

    public void showBanner() {
    }
}
