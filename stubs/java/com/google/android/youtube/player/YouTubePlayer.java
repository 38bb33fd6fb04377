/*
 * Provider.initialize gives its listener either a player or a failure result.
 */
package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android player API's player (served by no registry).
 */
public interface YouTubePlayer {

    void setFullscreen(boolean fullscreen);

    void loadVideo(String videoId);

    void setOnFullscreenListener(OnFullscreenListener listener);

    void pause();

    void release();

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }
}
