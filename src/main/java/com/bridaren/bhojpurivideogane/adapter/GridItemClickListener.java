/*
 * Handles a tap on a collection grid thumbnail. On every Nth tap, with N taken from the config's
 * full-category click setting, the shared interstitial is shown or loaded under
 * InterstitialCloseListener, which opens the detail screen afterwards. All other taps open
 * ShowVideoDetailActivity directly with the adapter position and advance the shared counter.
 */
package com.bridaren.bhojpurivideogane.adapter;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.bridaren.bhojpurivideogane.activity.MainActivity;
import com.bridaren.bhojpurivideogane.activity.ShowVideoDetailActivity;
import com.bridaren.bhojpurivideogane.activity.SplashActivity;
import com.bridaren.bhojpurivideogane.activity.VideosCollectionActivity;

class GridItemClickListener implements View.OnClickListener {
    final AdVideoGridAdapter outer;
    final AdVideoGridAdapter.AdVideoViewHolder holder;

    GridItemClickListener(AdVideoGridAdapter outer, AdVideoGridAdapter.AdVideoViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            // With the setting "3" and the counter at 1, the taps at counts 1 and 2 open the video
            // and raise the counter. The tap at count 3 gives 3 % 3 == 0, so it takes the ad path
            // and resets the counter to 1. The "0" check runs before the modulo, which avoids
            // division by zero. A null setting never shows an ad, and a non-numeric one throws, so
            // the tap is only logged.
            if (MainActivity.responseMain.getIsfullCatListItemClick() != null &&
                    !MainActivity.responseMain.getIsfullCatListItemClick().equals("0") && SplashActivity.adCounter %
                    Integer.parseInt(MainActivity.responseMain.getIsfullCatListItemClick()) == 0) {
                SplashActivity.adCounter = 1;
                // The listener is attached before show or load so that a close or a failure
                // reaches InterstitialCloseListener and still opens the detail screen.
                VideosCollectionActivity.interstitialAd.setAdListener(new InterstitialCloseListener(this));
                if (VideosCollectionActivity.interstitialAd.isLoaded()) {
                    VideosCollectionActivity.interstitialAd.show();
                } else {
                    VideosCollectionActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            } else {
                SplashActivity.adCounter++;
                try {
                    Intent detailIntent = new Intent(outer.activity, ShowVideoDetailActivity.class);
                    detailIntent.putExtra("position", holder.getAdapterPosition());
                    outer.activity.startActivity(detailIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
