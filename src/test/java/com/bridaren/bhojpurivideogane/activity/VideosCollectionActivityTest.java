/*
 * Robolectric tests of one category's video list. They check that pages are appended into a
 * two-column grid until none is left, and that a failed or unreadable request shows the empty
 * view. They also check that a banner that fails to load is replaced by the other ad library's
 * banner, and that video taps and back presses show the interstitial every third action. Each test
 * starts from TestApp.reset(), drives the screens by clicks on found views, and can override the
 * next server answer through Backend.
 */
package com.bridaren.bhojpurivideogane.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridaren.bhojpurivideogane.R;
import com.bridaren.bhojpurivideogane.TestApp;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class VideosCollectionActivityTest {
    /**
     * These are the category's titles in the order the list must show them. Backend serves four
     * per page, so these six take two pages, and rows of two make three grid rows.
     */
    private static final String[] SONGS = {"Lagal Raha Batasha", "Piyawa Se Pahile", "Rate Diya Butake",
            "Chhalakata Hamro Jawaniya", "Saiyan Ji Dilwa Mangelein", "Kamariya Kare Lapalap"};

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
    }

    @Test
    public void pagesAreAppendedUntilTheLastOneInAGridOfTwo() throws Exception {
        VideosCollectionActivity videos = TestApp.openCategory(0);
        View list = videos.findViewById(R.id.rcVideoList);

        TestApp.waitUntil(() -> TestApp.find(list, R.id.video_name).size() == SONGS.length);
        // Delayed work posted to the main looper only runs when the looper is idled, so the pause
        // and idle() let it finish before the list is read.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        List<View> names = TestApp.find(list, R.id.video_name);
        assertEquals(SONGS.length, names.size());
        for (int i = 0; i < SONGS.length; i++) {
            assertEquals(SONGS[i], ((TextView) names.get(i)).getText().toString());
        }
        // The stubbed RecyclerView wraps each grid row in its own LinearLayout, so six videos in
        // rows of two give three children.
        assertEquals(SONGS.length / 2, ((ViewGroup) list).getChildCount());
        // The last item's progress bar is hidden once no further page remains.
        assertEquals(View.GONE, TestApp.find(list, R.id.prbar).get(SONGS.length - 1).getVisibility());
        assertEquals("Bhojpuri Songs", ((android.widget.Toolbar) videos.findViewById(R.id.toolbar)).getTitle());
        assertTrue((videos.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(((ViewGroup) videos.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void aFailedRequestShowsTheEmptyViewUnlessVideosAreShown() throws Exception {
        MainActivity main = TestApp.openCategories();
        View card = TestApp.find(main.findViewById(R.id.rcCatList), R.id.loutCard).get(0);
        // A body that is no page, a status that is no success, then a first page whose next page
        // the server refuses.
        int[] statuses = {200, 500, 200};
        String[] bodies = {"not a page", "{}", "{\"output\": {\"nextPageToken\": \"page9\", \"pageInfo\": {\"totalResults\": \"2\"},"
                + " \"items\": [{\"snippet\": {\"title\": \"Kept\", \"thumbnails\": {\"medium\": {\"url\": \"\"}}}}]}}"};

        // Each pass queues one answer and opens the category again from the first card, so each
        // opening meets its own status and body.
        for (int i = 0; i < statuses.length; i++) {
            Backend.answerNextWith(statuses[i], bodies[i]);
            card.performClick();
            VideosCollectionActivity videos = TestApp.next(VideosCollectionActivity.class);
            TestApp.waitUntil(() -> videos.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
            // In the third pass the request for page9 gets a 400 from Backend, because that page
            // lies beyond the catalogue. The one item already received still keeps the list shown.
            boolean shown = i == 2;
            if (shown) {
                Thread.sleep(300);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals("Kept", ((TextView) TestApp.find(videos.findViewById(R.id.rcVideoList), R.id.video_name).get(0)).getText().toString());
            }
            assertEquals(shown ? View.GONE : View.VISIBLE, videos.findViewById(R.id.loutNoData).getVisibility());
            assertEquals(shown ? View.VISIBLE : View.GONE, videos.findViewById(R.id.rcVideoList).getVisibility());
        }
    }

    @Test
    public void aFailedBannerBecomesAStartAppBanner() {
        MainActivity main = TestApp.openCategories();
        // Makes the next AdView load fail, so the activity opened below fills the same container
        // with the fallback banner.
        AdView.failNextLoad();
        TestApp.find(main.findViewById(R.id.rcCatList), R.id.loutCard).get(1).performClick();
        VideosCollectionActivity videos = TestApp.next(VideosCollectionActivity.class);

        ViewGroup banner = videos.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof Banner);
    }

    @Test
    public void tappingVideosOpensTheirDetailEveryThirdAfterTheInterstitial() {
        VideosCollectionActivity videos = TestApp.openCategory(0);
        List<View> thumbnails = TestApp.find(videos.findViewById(R.id.rcVideoList), R.id.video_image);
        // Counts are compared with the value after opening, because the category tap already
        // counted as an action.
        int shown = InterstitialAd.getShownCount();

        for (int position = 0; position < 3; position++) {
            thumbnails.get(position).performClick();
            Intent intent = TestApp.nextIntent();
            assertEquals(ShowVideoDetailActivity.class.getName(), intent.getComponent().getClassName());
            // The detail intent carries the tapped position under "position". The -1 default would
            // mean the extra is missing.
            assertEquals(position, intent.getIntExtra("position", -1));
            // The category tap made the counter 2, so the second video tap is the third action.
            assertEquals(shown + (position >= 1 ? 1 : 0), InterstitialAd.getShownCount());
        }
    }

    @Test
    public void backClosesEveryThirdTimeAfterTheInterstitial() {
        VideosCollectionActivity videos = TestApp.openCategory(0);
        int shown = InterstitialAd.getShownCount();

        videos.onBackPressed();
        assertTrue(videos.isFinishing());
        assertEquals(shown, InterstitialAd.getShownCount());

        // A new activity from the same intent reaches the next action count, so its back press
        // shows the interstitial first. Its finish only happens once the main looper is idled.
        VideosCollectionActivity again = Robolectric.buildActivity(VideosCollectionActivity.class, videos.getIntent()).setup().get();
        again.onBackPressed();
        assertFalse(again.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
        assertEquals(shown + 1, InterstitialAd.getShownCount());
    }
}
