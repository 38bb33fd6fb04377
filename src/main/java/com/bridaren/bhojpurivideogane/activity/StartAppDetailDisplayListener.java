/*
 * Ends the StartApp fallback on the video detail screen by opening VideoPlayerActivity. This
 * happens both when the ad is hidden after showing and when it cannot be displayed, so the user
 * reaches the player either way. The video id comes from the activity; the title and description
 * come from the DataModel held by VideoDetailAdListener, reached through the event listener.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class StartAppDetailDisplayListener implements AdDisplayListener {
    final StartAppDetailEventListener owner;

    StartAppDetailDisplayListener(StartAppDetailEventListener owner) {
        this.owner = owner;
    }

    @Override
    public void adHidden(Ad ad) {
        try {
            // Failures to start the player are printed and dropped, which leaves the user on the
            // detail screen.
            owner.owner.activity.startActivity(new Intent(owner.owner.activity, VideoPlayerActivity.class).putExtra("videoId", owner.owner.activity.videoId).putExtra("title", owner.owner.model.getSnippet().getTitle()).putExtra("Description", owner.owner.model.getSnippet().getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        try {
            owner.owner.activity.startActivity(new Intent(owner.owner.activity, VideoPlayerActivity.class).putExtra("videoId", owner.owner.activity.videoId).putExtra("title", owner.owner.model.getSnippet().getTitle()).putExtra("Description", owner.owner.model.getSnippet().getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
