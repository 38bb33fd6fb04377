/*
 * Entry screen that, when a network is available, requests the app's server settings so they can
 * be handed to StartActivity; without a network it hides the loading views and shows a toast. The
 * request URL is assembled from AppConfig and AdManager pieces and sent through Retrofit with
 * ConfigCallback. openStartActivity forwards a ResponseMain and finishes this screen. The static
 * adCounter is shared by the other screens for their ad period checks.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bridaren.bhojpurivideogane.R;
import com.bridaren.bhojpurivideogane.ads.AdManager;
import com.bridaren.bhojpurivideogane.ads.ApiService;
import com.bridaren.bhojpurivideogane.ads.AppConfig;
import com.bridaren.bhojpurivideogane.ads.RetrofitBuilder;
import com.bridaren.bhojpurivideogane.model.ResponseMain;

public class SplashActivity extends AppCompatActivity {

    ProgressBar progressBar;
    RelativeLayout loadingLayout;

    /**
     * Shared counter for interstitial pacing across screens: they compare it with the server
     * period and reset it to 1 when an ad is due. Being static, it lives as long as the process.
     */
    public static int adCounter = 1;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        try {
            progressBar = findViewById(R.id.prbar);
            loadingLayout = findViewById(R.id.loutLoading);

            if (AdManager.isNetworkAvailable(this)) {
                AppConfig appConfig = new AppConfig();

                ApiService service = RetrofitBuilder.buildRetrofit(appConfig.buildBaseUrl()).create(ApiService.class);
                // Base URL, path and a key from AdManager name the settings endpoint, then five
                // name/value pairs from AppConfig and AdManager are appended as the query.
                String url = appConfig.buildBaseUrl() + appConfig.buildFullUrl() +
                        AdManager.getInstance().getAdConfigKey() + ".php";
                url = url + appConfig.getQuerySeparator() + AdManager.getInstance().getQueryTParam() +
                        appConfig.getEqualsSign() + appConfig.decryptPathFour() + appConfig.getAmpersandSign()
                        + appConfig.getZParamsKey() + appConfig.getEqualsSign() + appConfig.decryptPathTwo()
                        + appConfig.getAmpersandSign() + AdManager.getInstance().getQueryYParam() +
                        appConfig.getEqualsSign() + appConfig.decryptValueOne() +
                        appConfig.getAmpersandSign() + appConfig.getAParamsKey() + appConfig.getEqualsSign() +
                        appConfig.decryptPathOne() + appConfig.getAmpersandSign() +
                        AdManager.getInstance().getNParamRKey() + appConfig.getEqualsSign() +
                        appConfig.decryptPathThree();

                // enqueue sends the call asynchronously, and the answer goes to ConfigCallback,
                // which is given this activity.
                service.fetchSettings(url).enqueue(new ConfigCallback(this));
            } else {
                try {
                    progressBar.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    Toast.makeText(this, "No Internet Connection.", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the settings as the "data" extra, which StartActivity reads back with
     * getSerializable, and passes on any "body" extra this screen was launched with. finish()
     * keeps the splash off the back stack.
     */
    public void openStartActivity(ResponseMain responseMain) {
        try {
            progressBar.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            Intent intent = new Intent(this, StartActivity.class);
            intent.putExtra("data", responseMain);
            intent.putExtra("body", getIntent().getStringExtra("body"));
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
