package com.bridaren.bhojpurivideogane;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bridaren.bhojpurivideogane.activity.MainActivity;
import com.bridaren.bhojpurivideogane.activity.ShowVideoDetailActivity;
import com.bridaren.bhojpurivideogane.activity.SplashActivity;
import com.bridaren.bhojpurivideogane.activity.StartActivity;
import com.bridaren.bhojpurivideogane.activity.VideosCollectionActivity;
import com.bridaren.bhojpurivideogane.ads.AdManager;
import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Runs the app as one whole against the backend stand-in: a fresh process state, the main looper
 * idled until the awaited thing happens, and the next started screen created as Android would.
 */
public final class TestApp {

    private TestApp() {
    }

    /**
     * Starts the backend stand-in and clears what the app keeps in statics, as a new process would.
     */
    public static void reset() throws Exception {
        Backend.start();
        // The counter restarts at 1, the value the every-third-action tests count from.
        SplashActivity.adCounter = 1;
        // Clearing the singleton makes the next screen build fresh ads, so one test's failed or
        // loaded ad does not carry into the next.
        AdManager.instance = null;
        StartActivity.responseMain = null;
        MainActivity.responseMain = null;
        MainActivity.settings = null;
        MainActivity.interstitialAd = null;
        VideosCollectionActivity.videoList = null;
        VideosCollectionActivity.interstitialAd = null;
        ShowVideoDetailActivity.videoList = null;
        // Glide would keep loads whose results the last test's looper dropped, and hang new loads
        // of the same image on them.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    /**
     * Idles the main looper and polls every 10 ms for up to 15 s. Network replies reach the looper
     * only over time, so a single idle is not enough.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // Failing with an error, rather than hanging, keeps one stuck wait from stalling
                // the whole run.
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits for the next started activity, checks it is of the given type and creates it.
     */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextIntent();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, as a real start would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent nextIntent() {
        // A one-element array lets the lambda keep the intent it polled, since captured locals
        // must be effectively final.
        Intent[] intent = new Intent[1];
        // Each started activity is handed out once, so successive calls take them in start order.
        waitUntil(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    /**
     * Launches the app from its splash screen and returns the home screen it reaches.
     */
    public static StartActivity launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return next(StartActivity.class);
    }

    /**
     * Opens the category screen through Begin.
     */
    public static MainActivity openCategories() {
        launch().findViewById(R.id.loutBegin).performClick();
        return next(MainActivity.class);
    }

    /**
     * Opens a category's videos from the category screen and waits for its first page.
     */
    public static VideosCollectionActivity openCategory(int position) {
        MainActivity categories = openCategories();
        // Position counts category cards in layout order.
        find(categories.findViewById(R.id.rcCatList), R.id.loutCard).get(position).performClick();
        VideosCollectionActivity videos = next(VideosCollectionActivity.class);
        waitUntil(() -> videos.findViewById(R.id.rcVideoList).getVisibility() == View.VISIBLE);
        return videos;
    }

    /**
     * The views with this id under the view, in layout order.
     */
    public static List<View> find(View view, int id) {
        List<View> found = new ArrayList<>();
        // Once a view matches, its children are not searched, so matches nested under it are
        // skipped.
        if (view.getId() == id) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }
}
