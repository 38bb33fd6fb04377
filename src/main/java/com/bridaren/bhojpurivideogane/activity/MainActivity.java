/*
 * Shows the category list from the config that arrives serialized in the "data" extra. It keeps
 * that config in static fields, then builds an interstitial through AdManager with the config's
 * interstitial id and starts loading it. It fills a vertical RecyclerView with the config's
 * categories through CategoryAdapter and shows a bottom banner unless the config turns it off.
 * Each step has its own try block, so an exception in one is printed and the later steps still
 * run. Because the fields are static, a creation whose intent has no extras keeps the config
 * stored by an earlier creation.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.bridaren.bhojpurivideogane.R;
import com.bridaren.bhojpurivideogane.adapter.CategoryAdapter;
import com.bridaren.bhojpurivideogane.ads.AdManager;
import com.bridaren.bhojpurivideogane.model.ResponseMain;

/**
 * Category screen, opened from StartActivity's Begin with the config as the "data" extra.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Both hold the config from the "data" extra; later screens read one name or the other.
     */
    public static ResponseMain responseMain;
    public static ResponseMain settings;
    /**
     * Set only when a config is present, so without one it keeps the ad from an earlier creation
     * or stays null; TestApp.reset clears it between tests.
     */
    public static InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        try {
            if (getIntent() != null && getIntent().getExtras() != null) {
                // A missing "data" key yields null here. A value of another type makes the cast
                // throw before the assignment, so both fields keep their old values.
                responseMain = (ResponseMain) getIntent().getExtras().getSerializable("data");
                // Both names point to the same object, so a change made through either one is seen
                // through the other.
                settings = responseMain;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (responseMain != null) {
                interstitialAd = AdManager.getInstance().getInterstitialAd(this, responseMain.getAmb_inter_id());
                // The listener is attached before loadAd, so load callbacks, including a failed
                // load, reach it. MainActivityTest shows that a failed load makes the next ad-due
                // category tap show a StartApp ad instead.
                interstitialAd.setAdListener(new MainActivityAdListener(this));
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        RecyclerView rcCatList = findViewById(R.id.rcCatList);
        rcCatList.setLayoutManager(new LinearLayoutManager(this));
        try {
            // Without category data the list gets no adapter and stays empty.
            if (responseMain != null && responseMain.getData() != null) {
                rcCatList.setAdapter(new CategoryAdapter(this, responseMain.getData()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            LinearLayout linearLayout = findViewById(R.id.bottomBanner);
            // The banner is hidden when there is no config, when the flag is null, or when it is
            // exactly "0"; any other string, such as "1", shows it.
            if (responseMain == null || responseMain.getIsBottomBannerCat() == null || responseMain.getIsBottomBannerCat().equals("0")) {
                linearLayout.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
                AdManager.getInstance().loadAdMobBanner(this, linearLayout, AdSize.BANNER, responseMain.getAmb_banner_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is handled only when a config is known; otherwise super handles it.
        if (item.getItemId() == R.id.privacy_policy && responseMain != null) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class).putExtra("url", responseMain.getPolicy_url()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
