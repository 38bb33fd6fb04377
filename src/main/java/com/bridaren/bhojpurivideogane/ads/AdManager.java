/*
 * Holds ad settings and ad helpers behind a lazily created singleton. It exposes fixed string
 * values through getters and builds StartApp banner and MREC views, AdMob banners and an AdMob
 * interstitial for a given activity. An AdMob banner is requested only after isNetworkAvailable
 * passes, and its load result goes to a BannerLoadListener that receives this manager, the
 * container, the size, the activity and the view. The StartApp ad and AdMob interstitial objects
 * are cached in fields on first request, so later calls get the same object back whatever activity
 * or unit id they pass.
 */
package com.bridaren.bhojpurivideogane.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.Mrec;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;

public class AdManager {
    /**
     * getInstance assigns this only while it is null, so after the first call every caller shares
     * one instance.
     */
    public static AdManager instance;
    private String prefsName = "aflatoonvideo";
    private String groupName = "Example_studio";
    private String adConfigKey = "custom_app_adsV1.1";

    private String queryTParam = "q_params_t";

    private String queryYParam = "q_params_y";
    private String nParamRKey = "n_params_r";
    /**
     * Built by the first getStartAppAd call with that call's activity and reused after that.
     */
    private StartAppAd startAppAd = null;
    private InterstitialAd interstitialAd = null;
    /**
     * Five fixed values, each exposed only through its own getter; nothing inside this class reads
     * them.
     */
    private String encKey1 = "WtzYr+JZLRpouRhxAPXUJw==";
    private String encKey2 = "g0vCxv+4Yxqt4O6VRNyayA==";
    private String encKey3 = "hm+xAybOkN5qcTinga5bRw==";
    private String encKey4 = "ihXQcQYdotjjUAFFc8bvwg==";
    private String encKey5 = "ECSnOfXnGXSAHGC3pzv87A==";


    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getEncKey4() {
        return encKey4;
    }

    public String getEncKey5() {
        return encKey5;
    }

    public String getQueryTParam() {
        return queryTParam;
    }

    public String getAdConfigKey() {
        return adConfigKey;
    }

    public String getEncKey3() {
        return encKey3;
    }

    public String getPrefsName() {
        return prefsName;
    }

    public String getEncKey1() {
        return encKey1;
    }

    public String getEncKey2() {
        return encKey2;
    }

    public String getNParamRKey() {
        return nParamRKey;
    }

    public String getQueryYParam() {
        return queryYParam;
    }

    /**
     * Builds a full-width, wrap-height StartApp banner and starts its load and show before any
     * attach check. If the container already has a child, the new banner is never added, so repeat
     * calls on a filled container leave the existing view in place.
     */
    final void loadStartAppBanner(Activity activity, ViewGroup container) {
        Banner banner = new Banner(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.NO_GRAVITY;
        banner.loadAd();
        banner.showBanner();
        // only attach when the container is still empty
        if (container.getChildCount() == 0) {
            container.addView(banner, params);
        }
    }

    /**
     * Hands the decoding to AppConfig.decryptAes with code and k and reads the resulting bytes as
     * UTF-8 text. Any exception is printed and the input code is returned unchanged, so a caller
     * gets the original string back on failure.
     */
    public String decrypt(String code, String k) {
        try {
            byte[] key = "encryption key".getBytes();
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
            secureRandom.setSeed(key);

            keyGenerator.init(128, secureRandom);
            keyGenerator.generateKey();

            byte[] b = AppConfig.decryptAes(code, k);
            return new String(b, "UTF-8");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception was caught, because the try block returns on success.
        return code;
    }

    /**
     * Opens the listing for this app's own package name through an ACTION_VIEW intent; if starting
     * it throws, for example when nothing can handle the intent, the error is printed and the
     * method returns quietly.
     */
    public void openPlayStore(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public StartAppAd getStartAppAd(Activity activity) {
        if (startAppAd == null) {
            startAppAd = new StartAppAd(activity);
        }
        return startAppAd;
    }

    /**
     * Treats the network as usable only when an active network exists and reports both available
     * and connected. On false it has already shown a short toast, so callers need not show their
     * own message.
     */
    public static boolean isNetworkAvailable(final Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Offline, nothing happens beyond the toast from isNetworkAvailable. Each call builds a new
     * AdView; this method does not add it to container but passes both to BannerLoadListener along
     * with the size and activity.
     */
    public void loadAdMobBanner(final Activity activity, final ViewGroup container, AdSize adSize, String bannerId) {
        if (isNetworkAvailable(activity)) {
            AdView mAdView = new AdView(activity);
            mAdView.setAdSize(adSize);
            mAdView.setAdUnitId(bannerId);
            mAdView.setAdListener(new BannerLoadListener(this, container, adSize, activity, mAdView));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        }
    }


    /**
     * Same flow as loadStartAppBanner with a medium-rectangle Mrec view: it loads and shows first,
     * then attaches only to an empty container.
     */
    void loadStartAppMrec(Activity activity, ViewGroup container) {
        Mrec mrec = new Mrec(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.NO_GRAVITY;
        mrec.loadAd();
        mrec.showBanner();
        if (container.getChildCount() == 0) {
            container.addView(mrec, params);
        }
    }

    /**
     * Returns the cached interstitial once it exists, so the id from later calls is ignored;
     * calling with id A and then id B yields an ad set to A. Loading and showing are left to the
     * caller.
     */
    public InterstitialAd getInterstitialAd(Activity activity, String interstitialId) {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(interstitialId);
        }
        return interstitialAd;
    }
}
