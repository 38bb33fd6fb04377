/*
 * Checks the home screen reached by a splash launch: its two app lists, Begin, All Apps, the
 * review prompt and the update message. Intents the screen starts are read with
 * TestApp.nextIntent, which idles the looper until one appears. Configs with changed lists are
 * served by rewriting the config.json text before the launch. The rating choices are checked
 * through the shared preferences they write. Interstitial shows are compared against a static
 * baseline.
 */
package com.bridaren.bhojpurivideogane.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bridaren.bhojpurivideogane.R;
import com.bridaren.bhojpurivideogane.TestApp;
import com.bridaren.bhojpurivideogane.model.ResponseMain;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * This store page is what a message mentioning an update opens.
     */
    private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=com.bridaren.bhojpurivideogane";

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
    }

    @Test
    public void appListsLoadTheirImagesAndOpenTheirLinks() {
        StartActivity start = TestApp.launch();
        List<View> grid = TestApp.find(start.findViewById(R.id.rcBottomGrid), R.id.louMain);
        List<View> top = TestApp.find(start.findViewById(R.id.rcTop), R.id.louMain);

        // The wait ends only when every grid image holds a Glide drawable, so no load is still
        // pending when the taps happen.
        TestApp.waitUntil(() -> {
            for (View entry : grid) {
                if (!(((ImageView) entry.findViewById(R.id.imgApps)).getDrawable() instanceof GlideDrawable)) {
                    return false;
                }
            }
            return true;
        });
        // A grid entry is tapped on the entry itself, while a top entry is tapped on its download
        // button; each opens its package_name as intent data.
        grid.get(1).performClick();
        assertEquals(StartActivity.responseMain.getAppsList().get(1).getPackage_name(), TestApp.nextIntent().getDataString());
        top.get(0).findViewById(R.id.btnDownload).performClick();
        assertEquals(StartActivity.responseMain.getTopList().get(0).getPackage_name(), TestApp.nextIntent().getDataString());
    }

    @Test
    public void emptyOrMissingAppListIsHidden() throws Exception {
        // The appsList key is renamed so the list is missing, and topList is emptied. The regex
        // matches up to the first closing bracket, so it only works while topList has no nested
        // arrays.
        Backend.answerNextWith(200, Backend.data("config.json").replaceFirst("\"appsList\"", "\"unused\"")
                .replaceFirst("\"topList\": \\[[^\\]]*\\]", "\"topList\": []"));

        StartActivity start = TestApp.launch();

        // The missing list and the empty list are both hidden, and the loader is hidden as well.
        assertEquals(View.GONE, start.findViewById(R.id.rcBottomGrid).getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.rcTop).getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.prbar).getVisibility());
    }

    @Test
    public void beginShowsTheInterstitialThenOpensTheCategories() {
        StartActivity start = TestApp.launch();
        // The baseline is taken after launch, so the splash screen's own interstitial is already
        // counted.
        int shown = InterstitialAd.getShownCount();

        start.findViewById(R.id.loutBegin).performClick();

        Intent intent = TestApp.nextIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The config passes in serialized form, so its category data is compared rather than the
        // object itself.
        assertEquals(StartActivity.responseMain.getData(), ((ResponseMain) intent.getSerializableExtra("data")).getData());
        assertEquals(shown + 1, InterstitialAd.getShownCount());
    }

    @Test
    public void beginBeforeTheAdHasLoadedShowsItThenOpensTheCategories() throws Exception {
        TestApp.launch();
        Intent intent = new Intent().putExtra("data", StartActivity.responseMain);
        // The reset clears the ad manager, so this StartActivity begins with no interstitial
        // loaded when Begin is tapped.
        TestApp.reset();
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class, intent).create().start().resume();
        int shown = InterstitialAd.getShownCount();

        controller.get().findViewById(R.id.loutBegin).performClick();

        assertEquals(MainActivity.class.getName(), TestApp.nextIntent().getComponent().getClassName());
        // The ad is shown once its load finishes, and only then do the categories open.
        assertEquals(shown + 1, InterstitialAd.getShownCount());
    }

    @Test
    public void beginWithoutConfigAsksToRetry() {
        // Without a "data" extra the screen has no config, so Begin can only show the retry toast.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        start.findViewById(R.id.loutBegin).performClick();

        assertEquals("Something went wrong. please try again or restart the app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allAppsOpensTheDeveloperPage() {
        StartActivity start = TestApp.launch();

        start.findViewById(R.id.loutAllApps).performClick();

        Intent intent = TestApp.nextIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the page prefix is checked, not the developer id that follows it.
        assertTrue(intent.getDataString().startsWith("http://play.google.com/store/apps/developer?id="));
    }

    @Test
    public void fiveStarsAreStoredAsRatedAndOpenTheStore() {
        StartActivity start = TestApp.launch();
        AlertDialog prompt = review(start);

        ((RatingBar) prompt.findViewById(R.id.ratingBar)).setRating(5);
        click(prompt, AlertDialog.BUTTON_POSITIVE);

        // Five stars store isRated and open the store over https.
        assertTrue(prefs(start).getBoolean("isRated", false));
        assertEquals("https://play.google.com/store/apps/details?id=com.bridaren.bhojpurivideogane", TestApp.nextIntent().getDataString());
        // Once rated, Review shows nothing.
        start.findViewById(R.id.loutReview).performClick();
        // The latest dialog is still the first prompt, so Review created no new dialog.
        assertEquals(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void fewerStarsOfferFeedbackByMail() {
        StartActivity start = TestApp.launch();
        AlertDialog prompt = review(start);

        ((RatingBar) prompt.findViewById(R.id.ratingBar)).setRating(4);
        // Fewer than five stars bring up a follow-up offer whose positive button sends mail.
        click(prompt, AlertDialog.BUTTON_POSITIVE);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        click(offer, AlertDialog.BUTTON_POSITIVE);

        assertEquals(start.getString(R.string.star_title_improve_app), shadowOf(offer).getTitle());
        Intent mail = TestApp.nextIntent();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mail has exactly one recipient, and isRated stays unset.
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertFalse(prefs(start).getBoolean("isRated", false));
    }

    @Test
    public void neverDisablesThePromptAndNotNowOnlyCloses() {
        StartActivity start = TestApp.launch();

        AlertDialog prompt = review(start);
        // Not now closes the prompt. Since the default read here is true, the check only proves
        // the show flag was not set to false.
        click(prompt, AlertDialog.BUTTON_NEUTRAL);
        assertFalse(prompt.isShowing());
        assertTrue(prefs(start).getBoolean("com.bridaren.bhojpurivideogane.show", true));

        // Never sets the show flag to false and starts no screen.
        click(review(start), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(prefs(start).getBoolean("com.bridaren.bhojpurivideogane.show", true));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void updateMessageOpensTheStorePage() {
        // A body mentioning update in mixed case opens the store page as soon as the screen is
        // created.
        Robolectric.buildActivity(StartActivity.class, new Intent().putExtra("body", "New version: please UpDate")).setup();

        assertEquals(STORE_PAGE, TestApp.nextIntent().getDataString());
    }

    private static AlertDialog review(StartActivity start) {
        start.findViewById(R.id.loutReview).performClick();
        // Tapping Review must show the star prompt with its title.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals(start.getString(R.string.star_title), shadowOf(prompt).getTitle());
        return prompt;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs the work the button posts to the main looper, such as opening the next
        // dialog or screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs(StartActivity start) {
        // This is the app's preference file, opened with mode 0, which is MODE_PRIVATE.
        return start.getSharedPreferences("com.bridaren.bhojpurivideogane.prefs", 0);
    }
}
