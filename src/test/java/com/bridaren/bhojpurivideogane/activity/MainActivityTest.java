/*
 * Checks the category screen end to end, from a splash launch through Begin, against the
 * configured backend. Category rows and their in-row banners are found by view id with
 * TestApp.find. The ad classes count how often they have been shown in static counters, so each
 * test records a baseline and compares against it. Failures are forced with failNextLoad before
 * the screen is created.
 */
package com.bridaren.bhojpurivideogane.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridaren.bhojpurivideogane.R;
import com.bridaren.bhojpurivideogane.TestApp;
import com.bridaren.bhojpurivideogane.ads.AdManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Mrec;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
    }

    @Test
    public void categoriesWithABannerInEverySecondRowAndAtTheBottom() {
        MainActivity main = TestApp.openCategories();
        View list = main.findViewById(R.id.rcCatList);

        List<View> names = TestApp.find(list, R.id.catName);
        // The backend config serves three categories.
        assertEquals(3, names.size());
        for (int i = 0; i < names.size(); i++) {
            // Row names follow the order of the config's data list.
            assertEquals(MainActivity.responseMain.getData().get(i), ((TextView) names.get(i)).getText().toString());
        }
        // Every row has an adView container, but only the second row, index 1, holds a banner; the
        // first and third are hidden.
        List<View> rowBanners = TestApp.find(list, R.id.adView);
        assertEquals(View.GONE, rowBanners.get(0).getVisibility());
        assertTrue(((ViewGroup) rowBanners.get(1)).getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, rowBanners.get(2).getVisibility());
        // The bottom slot holds an AdMob banner because the config flag is not "0".
        assertTrue(((ViewGroup) main.findViewById(R.id.bottomBanner)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void everyThirdCategoryTapComesAfterTheInterstitial() {
        MainActivity main = TestApp.openCategories();
        List<View> cards = TestApp.find(main.findViewById(R.id.rcCatList), R.id.loutCard);
        // The shown count is static and carries over between tests, so it is read as a baseline.
        int shown = InterstitialAd.getShownCount();

        // Each tap is checked in turn: taps one and two show nothing, tap three shows the
        // interstitial once, and tap four adds no further show.
        for (int tap = 1; tap <= 4; tap++) {
            cards.get(2).performClick();
            Intent intent = TestApp.nextIntent();
            assertEquals(VideosCollectionActivity.class.getName(), intent.getComponent().getClassName());
            // The intent carries the tapped row's position and name.
            assertEquals(2, intent.getIntExtra("catPos", -1));
            assertEquals("Chhath Geet", intent.getStringExtra("catName"));
            assertEquals(shown + (tap >= 3 ? 1 : 0), InterstitialAd.getShownCount());
        }
    }

    @Test
    public void aFailedInterstitialGoesThroughStartAppToTheCategory() throws Exception {
        // The launch fetches the config, so StartActivity.responseMain is filled and can be handed
        // over as the extra.
        TestApp.launch();
        Intent intent = new Intent().putExtra("data", StartActivity.responseMain);
        // Clearing the manager makes the new screen build a fresh interstitial, which is the one
        // that receives the forced failure.
        AdManager.instance = null;
        InterstitialAd.failNextLoad();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).create().start().resume().get();
        // With the counter at 3, the next tap is one that shows an ad.
        SplashActivity.adCounter = 3;
        int shown = StartAppAd.getShownCount();

        TestApp.find(main.findViewById(R.id.rcCatList), R.id.loutCard).get(0).performClick();

        assertEquals(0, TestApp.nextIntent().getIntExtra("catPos", -1));
        // The failed interstitial leads to one StartApp show, and the category still opens.
        assertEquals(shown + 1, StartAppAd.getShownCount());
    }

    @Test
    public void aFailedRowBannerBecomesAStartAppMrec() {
        AdView.failNextLoad();
        MainActivity main = TestApp.openCategories();
        // Idling lets the failed banner's callback run before the rows are inspected.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup rowBanner = (ViewGroup) TestApp.find(main.findViewById(R.id.rcCatList), R.id.adView).get(1);
        assertEquals(View.VISIBLE, rowBanner.getVisibility());
        assertTrue(rowBanner.getChildAt(0) instanceof Mrec);
    }

    @Test
    public void privacyPolicyMenuOpensThePolicyPage() {
        MainActivity main = TestApp.openCategories();

        // clickMenuItem goes through onOptionsItemSelected, just as a real menu tap does.
        shadowOf(main).clickMenuItem(R.id.privacy_policy);

        Intent intent = TestApp.nextIntent();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(MainActivity.responseMain.getPolicy_url(), intent.getStringExtra("url"));
    }
}
