/*
 * Handles a tap on a category card by opening VideosCollectionActivity with the row's position and
 * name, either directly or after an interstitial ad. The shared counter SplashActivity.adCounter
 * and the interval from MainActivity.responseMain decide which. On the ad path,
 * InterstitialAdListener and the StartApp listeners chained from it open the category once the ad
 * closes or fails.
 */
package com.bridaren.bhojpurivideogane.adapter;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.bridaren.bhojpurivideogane.activity.MainActivity;
import com.bridaren.bhojpurivideogane.activity.SplashActivity;
import com.bridaren.bhojpurivideogane.activity.VideosCollectionActivity;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final CategoryAdapter.CategoryViewHolder holder;
    final String catName;

    CategoryClickListener(CategoryAdapter adapter,CategoryAdapter.CategoryViewHolder holder, String catName){
        this.adapter=adapter;
        this.holder=holder;
        this.catName=catName;
    }

    @Override
    public void onClick(View v) {
        try {
            // Interval N comes from getIsfullCatListItemClick: null or "0" means no ads, otherwise
            // an ad shows when adCounter is a multiple of N. With N = 3 and the counter at 1, the
            // taps at 1 and 2 open directly, and the tap at 3 shows the ad and resets the counter
            // to 1. Any exception here, such as a null responseMain, is logged by the outer catch
            // and the tap opens nothing.
            if (MainActivity.responseMain.getIsfullCatListItemClick() == null ||
                    MainActivity.responseMain.getIsfullCatListItemClick().equals("0") ||
                    SplashActivity.adCounter % Integer.parseInt(MainActivity.responseMain.getIsfullCatListItemClick()) != 0) {
                SplashActivity.adCounter++;

                try {
                    Intent intent = new Intent(adapter.activity, VideosCollectionActivity.class);
                    intent.putExtra("catPos", holder.getAdapterPosition());
                    intent.putExtra("catName", catName);
                    adapter.activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                SplashActivity.adCounter = 1;
                // Set before show or load, so the close, load and failure callbacks of this tap's
                // ad all lead to this category.
                MainActivity.interstitialAd.setAdListener(new InterstitialAdListener(this));
                if (MainActivity.interstitialAd.isLoaded()) {
                    MainActivity.interstitialAd.show();
                } else {
                    MainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
