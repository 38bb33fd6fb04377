/*
 * Base for screens that host a YouTube player. Subclasses supply the player provider. When the
 * player fails to initialize, this class shows the library's recovery dialog for errors the user
 * can fix, or an error toast for the rest. When the recovery dialog returns, the player is
 * initialized again with the video key from MainActivity's config.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.bridaren.bhojpurivideogane.R;

public abstract class YouTubePlayerBaseActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * This provider is initialized again after the recovery dialog returns. The library implements
     * providers as YouTubePlayerView and YouTubePlayerFragment.
     */
    protected abstract YouTubePlayer.Provider getPlayerProvider();

    /**
     * Request code used for the recovery dialog of a failed player initialization
     */
    private static final int RECOVERY_REQUEST = 1;

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        try {
            if (result.isUserRecoverableError()) {
                result.getErrorDialog(this, RECOVERY_REQUEST).show();
            } else {
                // R.string.error_player is used as a format string and receives the result's text.
                Toast.makeText(this, String.format(getString(R.string.error_player), result.toString()), Toast.LENGTH_LONG)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only the recovery dialog's request code triggers a retry. resultCode is not checked,
            // so the retry runs however the dialog was left.
            if (requestCode == RECOVERY_REQUEST) {
                // A null config or an empty key skips the retry.
                if (MainActivity.responseMain != null && !MainActivity.responseMain.getyTVideoKey().equals("")) {
                    getPlayerProvider().initialize(MainActivity.responseMain.getyTVideoKey(), this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
