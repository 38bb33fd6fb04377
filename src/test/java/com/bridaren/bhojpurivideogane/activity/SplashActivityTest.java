/*
 * Checks the splash launch against the backend. It covers the ad SDK ids taken from the config,
 * the app lists StartActivity shows, the splash interstitial and its StartApp fallback, and how
 * the screen behaves when the fetch or the network fails. Each failure case must hide both
 * loaders, show the no-connection toast, and start no screen.
 */
package com.bridaren.bhojpurivideogane.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.bridaren.bhojpurivideogane.R;
import com.bridaren.bhojpurivideogane.TestApp;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
    }

    @Test
    public void launchReachesStartActivityWithTheServedLists() {
        StartActivity start = TestApp.launch();

        // The ad SDKs are set up with the app ids from the served config.
        assertEquals("backend-admob-app", MobileAds.getAppId());
        assertEquals("backend-startapp-app", StartAppSDK.getAppId());
        // The config serves two top entries and four grid entries.
        assertEquals(2, TestApp.find(start.findViewById(R.id.rcTop), R.id.louMain).size());
        assertEquals(4, TestApp.find(start.findViewById(R.id.rcBottomGrid), R.id.louMain).size());
        assertEquals(View.GONE, start.findViewById(R.id.prbar).getVisibility());
    }

    @Test
    public void splashInterstitialShowsOnlyWhenShowAmbLoadIsOne() throws Exception {
        // The shown count is static, so a baseline is taken before the first launch.
        int shown = InterstitialAd.getShownCount();
        TestApp.launch();
        assertEquals(shown + 1, InterstitialAd.getShownCount());

        TestApp.reset();
        // After a fresh reset, the next fetch returns a config with show_amb_load set to "0", and
        // the count must not rise.
        Backend.answerNextWith(200, Backend.data("config.json").replace("\"show_amb_load\": \"1\"", "\"show_amb_load\": \"0\""));
        TestApp.launch();
        assertEquals(shown + 1, InterstitialAd.getShownCount());
    }

    @Test
    public void failedSplashInterstitialGoesThroughStartApp() {
        int shown = StartAppAd.getShownCount();
        // A failed interstitial load on the splash screen leads to one StartApp show.
        InterstitialAd.failNextLoad();

        TestApp.launch();

        assertEquals(shown + 1, StartAppAd.getShownCount());
    }

    @Test
    public void failedFetchAndErrorStatusShowNoConnection() {
        // One body cannot be parsed despite a 200 status, and the other is empty with a 500
        // status; both must end the same way.
        String[] bodies = {"not a config", ""};
        int[] statuses = {200, 500};
        for (int i = 0; i < bodies.length; i++) {
            // The toast record is cleared so that the wait below sees only this round's toast.
            ShadowToast.reset();
            Backend.answerNextWith(statuses[i], bodies[i]);
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

            TestApp.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("No Internet Connection.", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, activity.findViewById(R.id.prbar).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.loutLoading).getVisibility());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void withoutNetworkItStaysAndSaysSo() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen decides during setup, so nothing needs to be awaited.
        shadowOf(cm).setActiveNetworkInfo(null);

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.prbar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loutLoading).getVisibility());
        assertEquals("No Internet Connection.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
