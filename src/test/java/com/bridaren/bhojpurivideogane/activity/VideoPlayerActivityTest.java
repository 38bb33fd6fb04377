/*
 * Robolectric tests of the video player screen, which is reached by tapping the first category's
 * first thumbnail and then the detail card. One test checks the video id and texts the player
 * shows. It also checks that a first back press leaves fullscreen and a second one finishes, and
 * that pausing and destroying the activity pauses and then releases the player. The other test
 * checks that a config without the player key ends in an error toast.
 */
package com.bridaren.bhojpurivideogane.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bridaren.bhojpurivideogane.R;
import com.bridaren.bhojpurivideogane.TestApp;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
    }

    /**
     * Opens the first video of the first category and taps its header card.
     */
    private static ActivityController<VideoPlayerActivity> openPlayer() {
        VideosCollectionActivity videos = TestApp.openCategory(0);
        TestApp.find(videos.findViewById(R.id.rcVideoList), R.id.video_image).get(0).performClick();
        TestApp.next(ShowVideoDetailActivity.class).findViewById(R.id.cardImage).performClick();
        // The player activity is built from the intent the detail screen started, and setup() runs
        // it through create, start and resume.
        return Robolectric.buildActivity(VideoPlayerActivity.class, TestApp.nextIntent()).setup();
    }

    @Test
    public void playsTheVideoAndLeavesFullscreenBeforeClosing() {
        ActivityController<VideoPlayerActivity> controller = openPlayer();
        VideoPlayerActivity player = controller.get();
        YouTubePlayerView view = player.findViewById(R.id.youtube_view);
        // getPlayer() stays null until initialisation has completed, so every check below waits
        // for it first.
        TestApp.waitUntil(() -> view.getPlayer() != null);

        assertEquals("bhojpuri01", view.getPlayer().getVideoId());
        assertEquals("Lagal Raha Batasha", ((TextView) player.findViewById(R.id.video_name3)).getText().toString());
        assertEquals("Bhojpuri hit song", ((TextView) player.findViewById(R.id.video_desc3)).getText().toString());

        view.getPlayer().setFullscreen(true);
        player.onBackPressed();
        assertFalse(view.getPlayer().isFullscreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());

        controller.pause().stop();
        assertTrue(view.getPlayer().isPaused());
        controller.destroy();
        assertTrue(view.getPlayer().isReleased());
    }

    @Test
    public void aFailedInitialisationSaysSo() throws Exception {
        // Backend gives its queued answer to the next request other than an image, so here the
        // config data is served with its player key text removed, and initialisation reports
        // MISSING_KEY.
        Backend.answerNextWith(200, Backend.data("config.json").replace("backend-player-key", ""));

        openPlayer();

        TestApp.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("There was an error initializing the player (MISSING_KEY)", ShadowToast.getTextOfLatestToast());
    }
}
