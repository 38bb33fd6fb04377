/*
 * Checks the video detail screen, reached from the first category's first video. The helper waits
 * until both pages of related videos are in the list and the progress dialog has closed. The tests
 * then check the screen's texts, the thumbnail Glide loads, the rating prompt, and which video
 * each tap sends to the player. Interstitial shows are compared against a static baseline.
 */
package com.bridaren.bhojpurivideogane.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridaren.bhojpurivideogane.R;
import com.bridaren.bhojpurivideogane.TestApp;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowVideoDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
    }

    private static ShowVideoDetailActivity openFirstVideo() {
        VideosCollectionActivity videos = TestApp.openCategory(0);
        TestApp.find(videos.findViewById(R.id.rcVideoList), R.id.video_image).get(0).performClick();
        // TestApp.next checks that the started screen is ShowVideoDetailActivity and creates it.
        ShowVideoDetailActivity detail = TestApp.next(ShowVideoDetailActivity.class);
        // Page one of the related videos holds four, the second page the fifth.
        TestApp.waitUntil(() -> TestApp.find(detail.findViewById(R.id.videosRecyclerView), R.id.video_name).size() == 5
                && !detail.progressDialog.isShowing());
        return detail;
    }

    @Test
    public void showsTheVideoItsRelatedVideosAndTheStarPrompt() {
        ShowVideoDetailActivity detail = openFirstVideo();

        // The header shows the title of the tapped video, the first in the category.
        assertEquals("Lagal Raha Batasha", ((TextView) detail.findViewById(R.id.video_name2)).getText().toString());
        ImageView thumbnail = detail.findViewById(R.id.video_image);
        // The thumbnail counts as loaded once Glide has put its drawable in the view.
        TestApp.waitUntil(() -> thumbnail.getDrawable() instanceof GlideDrawable);
        List<View> related = TestApp.find(detail.findViewById(R.id.videosRecyclerView), R.id.video_name);
        assertEquals("Piyawa Se Pahile", ((TextView) related.get(0)).getText().toString());
        // Index 4 is the single entry on the second page.
        assertEquals("Kamariya Kare Lapalap", ((TextView) related.get(4)).getText().toString());
        // The video tap was the third action, so resuming here asks for a rating.
        boolean prompted = false;
        // All dialogs shown so far are scanned, since others may have appeared before the prompt.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            prompted |= dialog instanceof AlertDialog
                    && detail.getString(R.string.star_title).equals(shadowOf((AlertDialog) dialog).getTitle());
        }
        assertTrue(prompted);
    }

    @Test
    public void openingAVideoGoesToThePlayerEveryThirdTimeAfterTheInterstitial() {
        ShowVideoDetailActivity detail = openFirstVideo();
        List<View> related = TestApp.find(detail.findViewById(R.id.videosRecyclerView), R.id.video_image);
        View header = detail.findViewById(R.id.cardImage);
        int shown = InterstitialAd.getShownCount();
        // The counter stands at 3 here: the category tap and the video tap came before.
        View[] taps = {related.get(0), related.get(1), header, header};
        // Related rows open their own videos, while the header opens the video shown on this
        // screen.
        String[] ids = {"bhojpuri02", "bhojpuri03", "bhojpuri01", "bhojpuri01"};
        // The counts are cumulative: the first tap shows one ad, the next two add none, and the
        // fourth adds one more.
        int[] shows = {1, 1, 1, 2};

        for (int i = 0; i < taps.length; i++) {
            taps[i].performClick();
            Intent intent = TestApp.nextIntent();
            assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(ids[i], intent.getStringExtra("videoId"));
            assertEquals(shown + shows[i], InterstitialAd.getShownCount());
            // Only the header tap is checked for title and description, and the description keeps
            // its HTML markup.
            if (i == 2) {
                assertEquals("Lagal Raha Batasha", intent.getStringExtra("title"));
                assertEquals("<b>Bhojpuri</b> hit song", intent.getStringExtra("Description"));
            }
        }
    }
}
