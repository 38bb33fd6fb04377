/*
 * Click handler for one related-video item on the detail screen. It stores the chosen video id on
 * the activity. Then it either opens VideoPlayerActivity directly or, on every n-th tap counted in
 * SplashActivity.adCounter, shows the activity's interstitial with VideoDetailAdClosedListener,
 * which opens the player after the ad.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.bridaren.bhojpurivideogane.model.DataModel;

class VideoItemClickListener implements View.OnClickListener {
    final ShowVideoDetailActivity activity;
    final DataModel model;

    VideoItemClickListener(ShowVideoDetailActivity activity, DataModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.videoId = model.getId().getVideoId();
            // Prefer the id taken from the thumbnail URL (second to last path segment).
            if (!model.getSnippet().getThumbnails().getMini().getUrl().equals("")) {
                // For example, a URL ending in /vi/abc123/mqdefault.jpg splits so that element
                // length-2 is abc123. The mini thumbnail wins over medium, and medium over high.
                String[] split = model.getSnippet().getThumbnails().getMini().getUrl().split("/");
                activity.videoId = split[split.length - 2];
            } else if (!model.getSnippet().getThumbnails().getMedium().getUrl().equals("")) {
                String[] split = model.getSnippet().getThumbnails().getMedium().getUrl().split("/");
                activity.videoId = split[split.length - 2];
            } else if (!model.getSnippet().getThumbnails().getHigh().getUrl().equals("")) {
                String[] split = model.getSnippet().getThumbnails().getHigh().getUrl().split("/");
                activity.videoId = split[split.length - 2];
            }
            // The text "null" counts as no id, just like a real null, and the tap then does
            // nothing.
            if (activity.videoId != null && !activity.videoId.equals("null")) {
                // Example with n = 3: counter values 1 and 2 open the player and increment the
                // counter. At 3, 3 % 3 is 0, so the ad branch runs and resets the counter to 1. A
                // null or "0" setting turns the ad off.
                if (MainActivity.settings.getIsfullCatListItemClick() == null || MainActivity.settings.getIsfullCatListItemClick().equals("0") || SplashActivity.adCounter % Integer.parseInt(MainActivity.settings.getIsfullCatListItemClick()) != 0) {
                    SplashActivity.adCounter++;
                    try {
                        activity.startActivity(new Intent(activity, VideoPlayerActivity.class).putExtra("videoId", activity.videoId).putExtra("title", model.getSnippet().getTitle()).putExtra("Description", model.getSnippet().getDescription()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    SplashActivity.adCounter = 1;
                    activity.interstitialAd.setAdListener(new VideoDetailAdClosedListener(this));
                    if (activity.interstitialAd.isLoaded()) {
                        activity.interstitialAd.show();
                    } else {
                        // When the ad is not loaded yet, a load is requested and
                        // VideoDetailAdClosedListener.onAdLoaded shows it. The player opens only
                        // after that ad closes or its fallback ends.
                        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
