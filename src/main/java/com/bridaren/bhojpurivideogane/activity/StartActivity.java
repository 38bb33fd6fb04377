/*
 * Home screen built from the ResponseMain handed over by SplashActivity. It stores that object in
 * the static responseMain, starts loading an interstitial, fills a three-column grid and a
 * horizontal row of apps, and wires three buttons. A "body" extra mentioning an update sends the
 * user to the Play Store first. The begin button goes through InterstitialClickListener, the
 * review button may show a rating dialog, and the all-apps button opens a store developer page.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.bridaren.bhojpurivideogane.R;
import com.bridaren.bhojpurivideogane.adapter.AppListAdapter;
import com.bridaren.bhojpurivideogane.ads.AdManager;
import com.bridaren.bhojpurivideogane.ads.StarRateDialogBuilder;
import com.bridaren.bhojpurivideogane.model.ResponseMain;

import java.util.concurrent.TimeUnit;

public class StartActivity extends AppCompatActivity {

    InterstitialAd interstitialAd;
    /**
     * Static so other screens can read it, as VideoPlayerActivity does for its ad check. When the
     * intent has extras, it is overwritten with the "data" extra, or with null if that extra is
     * missing.
     */
    public static ResponseMain responseMain;

    private boolean isRated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        setSupportActionBar(findViewById(R.id.toolbar));
        ProgressBar progressBar = findViewById(R.id.prbar);
        try {
            if (getIntent() != null && getIntent().getExtras() != null) {
                responseMain = (ResponseMain) getIntent().getExtras().getSerializable("data");
                String body = getIntent().getExtras().getString("body");
                if (body != null) {
                    if (!body.equals("")) {
                        // Case-insensitive check: a body of "New Update available" lowercases to
                        // text containing "update" and opens the store.
                        if (body.toLowerCase().contains("update"))
                            AdManager.getInstance().openPlayStore(this);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // Unlike the other screens, the ad is loaded whenever settings exist, with no check of
            // the period value.
            if (responseMain != null) {
                interstitialAd = AdManager.getInstance().getInterstitialAd(this, responseMain.getAmb_inter_id());
                interstitialAd.setAdListener(new StartRetryAdListener(this));
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayout loutBegin = findViewById(R.id.loutBegin);
        LinearLayout loutReview = findViewById(R.id.loutReview);
        LinearLayout loutAllApps = findViewById(R.id.loutAllApps);

        RecyclerView rcBottomGrid = findViewById(R.id.rcBottomGrid);
        rcBottomGrid.setLayoutManager(new GridLayoutManager(this, 3));

        RecyclerView rcTop = findViewById(R.id.rcTop);
        rcTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        try {

            // The spinner is hidden in both branches; an empty or missing apps list just hides the
            // grid.
            if (responseMain != null && responseMain.getAppsList() != null && responseMain.getAppsList().size() > 0) {
                rcBottomGrid.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                rcBottomGrid.setAdapter(new AppListAdapter(this, responseMain.getAppsList()));
            } else {
                rcBottomGrid.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
            // The top row is shown only when the top list has at least one item.
            if (responseMain != null && responseMain.getTopList() != null && responseMain.getTopList().size() > 0) {
                rcTop.setVisibility(View.VISIBLE);
                rcTop.setAdapter(new AppListAdapter(this, responseMain.getTopList()));
            } else {
                rcTop.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        loutBegin.setOnClickListener(new InterstitialClickListener(this));

        loutReview.setOnClickListener(v -> {
            try {
                // The preference is read again on every tap, so a rating saved since onCreate is
                // honored. The dialog here uses a two-day interval, against three days in
                // ShowVideoDetailActivity.
                isRated = getSharedPreferences("com.bridaren.bhojpurivideogane.prefs", MODE_PRIVATE).getBoolean("isRated", false);
                if (!isRated) {
                    try {

                        StarRateDialogBuilder rateDialog = new StarRateDialogBuilder(StartActivity.this, getPackageName());
                        rateDialog.applyStarDefaults();
                        rateDialog.setMinStars(5);
                        rateDialog.setEmail("feedback@mail.example");
                        rateDialog.setInterval(TimeUnit.DAYS, 2L);
                        rateDialog.setThreshold(1);
                        rateDialog.setListener(null);
                        rateDialog.showIfDue(true);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        loutAllApps.setOnClickListener(v -> {
            try {
                // Opens the developer page through an ACTION_VIEW intent; if no app can handle it,
                // startActivity throws and the catch swallows the exception.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/developer?id=" + "Sample Studio")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
