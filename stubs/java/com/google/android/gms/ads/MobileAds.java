package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google mobile ads' MobileAds (Play services ads, served by no registry): it only
 * keeps the app id it was initialised with.
 */
public final class MobileAds {
    private static String appId;

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }

    public static String getAppId() {
        return appId;
    }
}
