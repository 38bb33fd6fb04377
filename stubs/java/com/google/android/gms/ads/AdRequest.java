package com.google.android.gms.ads;

/**
 * Stand-in for Google mobile ads' AdRequest (Play services ads, served by no registry); it carries
 * nothing.
 */
public final class AdRequest {
    /** The error code a failed load reports: no ad to fill. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
