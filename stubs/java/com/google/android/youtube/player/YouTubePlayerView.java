package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the YouTube Android player API's view (served by no registry; it plays nothing):
 * initialize reports, through the main looper, a player that keeps what it was told, or a failure
 * that is not user-recoverable when the key is empty or missing.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private Player player;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (developerKey == null || developerKey.isEmpty()) {
                listener.onInitializationFailure(this, YouTubeInitializationResult.MISSING_KEY);
            } else {
                player = new Player();
                // wasRestored is always false, even where the SDK would restore one.
                listener.onInitializationSuccess(this, player, false);
            }
        });
    }

    /**
     * The player last handed out, or null before a successful initialisation.
     */
    public Player getPlayer() {
        return player;
    }

    public static final class Player implements YouTubePlayer {
        private OnFullscreenListener fullscreenListener;
        private String videoId;
        private boolean fullscreen;
        private boolean paused;
        private boolean released;

        @Override
        public void setFullscreen(boolean fullscreen) {
            if (this.fullscreen != fullscreen) {
                this.fullscreen = fullscreen;
                if (fullscreenListener != null) {
                    fullscreenListener.onFullscreen(fullscreen);
                }
            }
        }

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            paused = false;
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }

        @Override
        public void pause() {
            paused = true;
        }

        @Override
        public void release() {
            // Later calls still work here; the SDK's released player throws IllegalStateException.
            released = true;
        }

        public String getVideoId() {
            return videoId;
        }

        public boolean isFullscreen() {
            return fullscreen;
        }

        public boolean isPaused() {
            return paused;
        }

        public boolean isReleased() {
            return released;
        }
    }
}
