package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the StartApp SDK's entry point (served by no registry): it only keeps the app id it
 * was initialised with.
 */
public final class StartAppSDK {
    private static String appId;

    private StartAppSDK() {
    }

    public static void init(Context context, String applicationId, boolean returnAds) {
        appId = applicationId;
    }

    public static String getAppId() {
        return appId;
    }
}
