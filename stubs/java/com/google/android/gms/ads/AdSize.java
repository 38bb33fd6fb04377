package com.google.android.gms.ads;

/**
 * Stand-in for Google mobile ads' AdSize (Play services ads, served by no registry).
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }
}
