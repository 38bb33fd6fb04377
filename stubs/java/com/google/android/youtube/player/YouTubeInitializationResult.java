package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Stand-in for the YouTube Android player API's initialisation result (served by no registry).
 */
public enum YouTubeInitializationResult {
    /** No developer key was given; the user can't mend that. */
    MISSING_KEY(false);

    private final boolean userRecoverable;

    YouTubeInitializationResult(boolean userRecoverable) {
        this.userRecoverable = userRecoverable;
    }

    public boolean isUserRecoverableError() {
        return userRecoverable;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        // The message is only the constant's name.
        return new AlertDialog.Builder(activity).setMessage(name()).create();
    }
}
