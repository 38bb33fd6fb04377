/*
 * Shows one category's videos in a two-column grid, fetched page by page from the search URL in
 * MainActivity.settings. onCreate reads the category position and name from the intent, sets up
 * the optional bottom banner and the shared interstitial, then requests the first page with an
 * empty token. Later pages come through loadNextPage and are merged by showVideos. Leaving by back
 * or by the up arrow passes the same ad-frequency gate used for list taps.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.bridaren.bhojpurivideogane.R;
import com.bridaren.bhojpurivideogane.adapter.AdVideoGridAdapter;
import com.bridaren.bhojpurivideogane.ads.AdManager;
import com.bridaren.bhojpurivideogane.ads.ApiService;
import com.bridaren.bhojpurivideogane.ads.AppConfig;
import com.bridaren.bhojpurivideogane.ads.RetrofitBuilder;
import com.bridaren.bhojpurivideogane.model.DataModel;
import com.bridaren.bhojpurivideogane.model.ResponseMain;

import java.util.ArrayList;

public class VideosCollectionActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Page response that loadNextPage reads for the next page token. While it is null,
     * loadNextPage does nothing.
     */
    ResponseMain response;
    View progressBar, emptyView;
    /**
     * Static, so one list serves every instance of this screen. showVideos replaces it for a first
     * page and appends to it for later pages.
     */
    public static ArrayList<DataModel> videoList;
    private AdVideoGridAdapter videoAdapter;
    /**
     * Category index from the catPos extra. It stays 0 when no extras arrive and goes into every
     * request.
     */
    private int categoryPosition = 0;
    /**
     * Created in onCreate only when the frequency setting is present and not "0". onBackPressed
     * reaches it only under that same condition.
     */
    public static InterstitialAd interstitialAd;

    private void initViews() {
        emptyView = findViewById(R.id.loutNoData);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.rcVideoList);
        emptyView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Returns quietly when there is no stored response or no next page token, so a null token ends
     * the paging.
     */
    public void loadNextPage() {
        try {
            if (response != null && response.getOutput().getNextPageToken() != null) {
                fetchVideos(response.getOutput().getNextPageToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Requests one page of the category's videos; an empty token asks for the first page.
    private void fetchVideos(String nextPageToken) {
        try {
            ApiService service = RetrofitBuilder.buildRetrofit(new AppConfig().buildBaseUrl()).create(ApiService.class);
            // The query pieces come from AppConfig. With category 4 and an empty token, the
            // request is the search URL, separator, catPos, equals, 4, ampersand, pageToken,
            // equals, nothing, ampersand, packageName, equals and the app's package name.
            StringBuilder sb = new StringBuilder();
            sb.append(MainActivity.settings.getSearch_url());
            sb.append(new AppConfig().getQuerySeparator());
            sb.append("catPos");
            sb.append(new AppConfig().getEqualsSign());
            sb.append(categoryPosition);
            sb.append(new AppConfig().getAmpersandSign());
            sb.append("pageToken");
            sb.append(new AppConfig().getEqualsSign());
            sb.append(nextPageToken);
            sb.append(new AppConfig().getAmpersandSign());
            sb.append("packageName");
            sb.append(new AppConfig().getEqualsSign());
            sb.append(getPackageName());
            service.fetchPromo(sb.toString()).enqueue(new VideoResponseCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building or sending the request closes the screen.
            finish();
        }
    }

    public void showVideos(ResponseMain page) {
        try {
            // A page with a previous token is a later page and is appended. A missing token means
            // the first page, which replaces the list and builds the adapter.
            if (page.getOutput().getPrevPageToken() != null) {
                videoList.addAll(page.getOutput().getItems());
                videoAdapter.notifyDataSetChanged();
            } else {
                videoList = page.getOutput().getItems();
                emptyView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                // A non-numeric total count throws before the adapter is set, so the grid is
                // visible but empty.
                videoAdapter = new AdVideoGridAdapter(this, videoList, Integer.parseInt(page.getOutput().getPageInfo().getTotalResults()));
                recyclerView.setAdapter(videoAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // An interstitial is shown on every n-th action, n coming from the remote settings.
    @Override
    public void onBackPressed() {
        try {
            if (MainActivity.settings.getIsfullCatListItemClick() == null || MainActivity.settings.getIsfullCatListItemClick().equals("0") || SplashActivity.adCounter % Integer.parseInt(MainActivity.settings.getIsfullCatListItemClick()) != 0) {
                SplashActivity.adCounter++;
                finish();
                return;
            }
            // Resetting to 1 restarts the count shared with the other gated actions. With n = 2,
            // the next gated action passes through and the one after it shows an ad.
            SplashActivity.adCounter = 1;
            interstitialAd.setAdListener(new CollectionAdListener(this));
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                // Not loaded yet: a load is requested and the method returns without finishing,
                // leaving the next step to the listener set above.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any error in the gate, such as missing settings or a non-numeric value, falls back
            // to a plain finish.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_videos_collection);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        try {
            if (!(getIntent() == null || getIntent().getExtras() == null)) {
                categoryPosition = getIntent().getExtras().getInt("catPos");
                toolbar.setTitle(getIntent().getExtras().getString("catName"));
                setSupportActionBar(toolbar);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            LinearLayout linearLayout = findViewById(R.id.adView);
            // The banner shows only when settings exist and the banner flag is present and not
            // "0".
            if (MainActivity.settings == null || MainActivity.settings.getIsBottomBannervideoList() == null || MainActivity.settings.getIsBottomBannervideoList().equals("0")) {
                linearLayout.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
                AdManager.getInstance().loadAdMobBanner(this, linearLayout, AdSize.BANNER, MainActivity.settings.getAmb_banner_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!(MainActivity.settings == null || MainActivity.settings.getIsfullCatListItemClick() == null || MainActivity.settings.getIsfullCatListItemClick().equals("0"))) {
                interstitialAd = AdManager.getInstance().getInterstitialAd(this, MainActivity.settings.getAmb_inter_id());
                interstitialAd.setAdListener(new CollectionRetryAdListener(this));
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            // These run in the same try as the ad setup, so an exception there skips them and no
            // page is requested.
            initViews();
            fetchVideos("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it passes the same ad gate as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
