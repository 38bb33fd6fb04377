/*
 * Plays one video in the YouTube player view, with the id, title and description read from the
 * extras that ShowVideoDetailActivity.openVideo sets. onCreate also prepares an interstitial when
 * StartActivity.responseMain has a non-zero period, and starts the player with the key from
 * MainActivity.responseMain. After onInitializationSuccess stores the player, back presses leave
 * fullscreen first, onStop pauses playback and onDestroy releases the player.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.bridaren.bhojpurivideogane.R;
import com.bridaren.bhojpurivideogane.ads.AdManager;

public class VideoPlayerActivity extends YouTubePlayerBaseActivity {

    private String videoId;
    private String videoTitle;
    private String videoDescription;
    private YouTubePlayer youTubePlayer;
    InterstitialAd interstitialAd;
    private boolean isFullscreen = false;


    @Override
    protected YouTubePlayer.Provider getPlayerProvider() {
        // Hands the base activity the same view that onCreate initializes.
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }

    @Override
    public void onBackPressed() {
        try {
            // Leave fullscreen first instead of closing the screen
            if (isFullscreen && youTubePlayer!=null){
                youTubePlayer.setFullscreen(false);
            }else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        try {
            if (getIntent()!=null && getIntent().getExtras()!=null) {
                videoId = getIntent().getExtras().getString("videoId");
                videoTitle = getIntent().getExtras().getString("title");
                videoDescription = getIntent().getExtras().getString("Description");
            }
            try {
                // Ad setup reads StartActivity.responseMain, while the player key passed to
                // initialize below comes from MainActivity.responseMain. If any step in this try
                // throws, the steps after it are skipped.
                if (StartActivity.responseMain != null && StartActivity.responseMain.getIsfullCatListItemClick() != null
                        && !StartActivity.responseMain.getIsfullCatListItemClick().equals("0")) {
                    interstitialAd = AdManager.getInstance().getInterstitialAd(this, StartActivity.responseMain.getAmb_inter_id());
                    interstitialAd.setAdListener(new VideoPlayerAdListener(this));
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((YouTubePlayerView)findViewById(R.id.youtube_view)).initialize(MainActivity.responseMain.getyTVideoKey(), this);

            ((TextView)findViewById(R.id.video_name3)).setText(videoTitle);
            ((TextView)findViewById(R.id.video_desc3)).setText(Html.fromHtml(videoDescription));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // youTubePlayer is only set once initialization succeeds, so it may still be null here.
        super.onDestroy();
        try {
            if (youTubePlayer!=null){
                youTubePlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // The null check covers a player that never finished initializing.
            if (youTubePlayer!=null){
                youTubePlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player,
                                        boolean wasRestored) {
        // Every player is kept and gets the fullscreen listener; only a fresh one gets the video, a
        // restored one keeps its own.
        youTubePlayer = player;
        // Keeps isFullscreen in step with the player, so onBackPressed can exit fullscreen instead
        // of closing the screen.
        youTubePlayer.setOnFullscreenListener(fullscreen -> isFullscreen = fullscreen);
        if (!wasRestored) {
            try {
                // A missing or empty id leaves the player with no video loaded.
                if (videoId!=null && !videoId.equals("")) {
                    player.loadVideo(videoId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
