/*
 * Checks the policy screen that the category menu opens. The intent it uses is the real one
 * captured from the menu tap, so its "url" extra comes from the served config. The web view's page
 * load is completed by calling its client directly. The tests then check when closing waits for an
 * interstitial, based on SplashActivity.adCounter.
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
import android.webkit.WebView;

import com.bridaren.bhojpurivideogane.R;
import com.bridaren.bhojpurivideogane.TestApp;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
    }

    /**
     * Categories are opened first so that the menu tap sends the same intent a user's tap would.
     */
    private static Intent policyIntent() {
        shadowOf(TestApp.openCategories()).clickMenuItem(R.id.privacy_policy);
        return TestApp.nextIntent();
    }

    @Test
    public void showsTheSpinnerUntilThePageHasLoaded() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, policyIntent()).setup().get();
        WebView webView = policy.findViewById(R.id.webView);

        // The spinner shows and the web view stays hidden until the page reports that it has
        // finished loading.
        assertEquals(MainActivity.responseMain.getPolicy_url(), shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, policy.findViewById(R.id.prbar).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        // Calling the client's onPageFinished stands for a completed load.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, policy.findViewById(R.id.prbar).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void upAndBackCloseItEveryThirdTimeAfterTheInterstitial() {
        Intent intent = policyIntent();
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        int shown = InterstitialAd.getShownCount();

        assertTrue((policy.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // With the counter at its value after reset, Up closes the screen at once and shows no ad.
        policy.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(policy.isFinishing());
        assertEquals(shown, InterstitialAd.getShownCount());

        // With the counter at 3, the next close is one that shows an ad.
        SplashActivity.adCounter = 3;
        PrivacyPolicyActivity again = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        again.onBackPressed();
        // Back does not finish the screen right away; it waits for the interstitial.
        assertFalse(again.isFinishing());
        // Idling the main looper runs the ad's completion, after which the screen finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
        assertEquals(shown + 1, InterstitialAd.getShownCount());
    }
}
