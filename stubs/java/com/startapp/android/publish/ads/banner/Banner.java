package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the StartApp SDK's Banner view (served by no registry; no network): a plain view.
 */
public class Banner extends FrameLayout {

    public Banner(Context context) {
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
