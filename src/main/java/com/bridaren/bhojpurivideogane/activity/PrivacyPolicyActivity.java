/*
 * Shows a policy web page whose URL arrives in the "url" intent extra, with a spinner until the
 * page finishes loading, and may put an interstitial ad in front of leaving the screen. onCreate
 * loads the ad only when the server value in MainActivity.responseMain is present and not "0", and
 * starts the WebView hidden. PolicyWebViewClient.onPageFinished then swaps the spinner for the
 * page. Back presses and the toolbar home arrow both go through onBackPressed, which advances the
 * shared SplashActivity.adCounter and either closes the screen or brings up the ad.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.bridaren.bhojpurivideogane.R;
import com.bridaren.bhojpurivideogane.ads.AdManager;

public class PrivacyPolicyActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    private WebView webView;
    /**
     * Created in onCreate only when the ad setting is present and non-zero; onBackPressed touches
     * it only under that same condition.
     */
    InterstitialAd interstitialAd;


    /**
     * Installs the layout toolbar as the action bar with the policy title and an up arrow; if the
     * layout has no toolbar, nothing is set and no home arrow appears.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setTitle(getResources().getString(R.string.privacy_policy));
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        }
    }


    /**
     * Uses the server value as a period N over the shared counter. With N = 3, counter values 1
     * and 2 each close the screen and step the counter. At 3, 3 % 3 == 0, so the counter goes back
     * to 1 and the ad is shown, or requested again if it has not loaded, and this branch does not
     * call finish(). Any exception, such as a non-numeric N, still closes the screen.
     */
    public void onBackPressed() {
        try {
            // Show the interstitial every N-th back press, N coming from the server config
            if (MainActivity.responseMain.getIsfullCatListItemClick() != null
                    && !MainActivity.responseMain.getIsfullCatListItemClick().equals("0")
                    && SplashActivity.adCounter % Integer.parseInt(MainActivity.responseMain.getIsfullCatListItemClick()) == 0) {
                SplashActivity.adCounter = 1;

                // Replaces the retry listener set in onCreate, so the ad's events now go to
                // PrivacyPolicyAdListener.
                interstitialAd.setAdListener(new PrivacyPolicyAdListener(this));
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            } else {
                SplashActivity.adCounter++;
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * JavaScript is turned on for the loaded page, hence the lint suppression.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        try {

            setupToolbar();

            if (MainActivity.responseMain != null && MainActivity.responseMain.getIsfullCatListItemClick() != null
                    && !MainActivity.responseMain.getIsfullCatListItemClick().equals("0")) {
                interstitialAd = AdManager.getInstance().getInterstitialAd(this, MainActivity.responseMain.getAmb_inter_id());
                interstitialAd.setAdListener(new PrivacyPolicyRetryAdListener(this));
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            if (getIntent() != null && getIntent().getExtras() != null) {
                if (getIntent().getExtras().getString("url") != null) {
                    String url = getIntent().getExtras().getString("url");

                    progressBar = findViewById(R.id.prbar);
                    progressBar.setVisibility(View.VISIBLE);

                    webView = findViewById(R.id.webView);

                    // The page stays hidden behind the spinner until onPageFinished reveals it;
                    // without a "url" extra, neither view is touched.
                    webView.setVisibility(View.GONE);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.loadUrl(url);
                    webView.setWebViewClient(new PolicyWebViewClient(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes the toolbar up arrow through onBackPressed so it counts toward the ad period like a
     * hardware back press; the super call still runs afterwards.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public class PolicyWebViewClient extends WebViewClient {

        private Activity activity;

        PolicyWebViewClient(Activity activity) {
            this.activity = activity;
        }

        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            try {
                // Reaches the activity's fields through the enclosing instance, because the
                // webView parameter shadows the field of the same name.
                progressBar.setVisibility(View.GONE);
                PrivacyPolicyActivity.this.webView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Keeps the user on the loaded page
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning true for every URL means tapped links are not loaded anywhere, since
            // nothing else handles them here.
            return true;
        }

    }

}
