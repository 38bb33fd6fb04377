/*
 * Opens VideoPlayerActivity once the StartApp fallback ad from a list tap is hidden or cannot be
 * displayed. The data is three owner hops away: StartAppPlayerEventListener, then
 * VideoDetailAdClosedListener, then VideoItemClickListener. That last listener's activity supplies
 * the video id, and its model supplies the title and description.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class StartAppPlayerDisplayListener implements AdDisplayListener {
    final StartAppPlayerEventListener owner;

    StartAppPlayerDisplayListener(StartAppPlayerEventListener owner) {
        this.owner = owner;
    }

    @Override
    public void adHidden(Ad ad) {
        try {
            // The id is read from the activity at this moment, so it is whatever the most recent
            // tap stored there.
            owner.owner.owner.activity.startActivity(new Intent(owner.owner.owner.activity, VideoPlayerActivity.class).putExtra("videoId", owner.owner.owner.activity.videoId).putExtra("title", owner.owner.owner.model.getSnippet().getTitle()).putExtra("Description", owner.owner.owner.model.getSnippet().getDescription()));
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
            owner.owner.owner.activity.startActivity(new Intent(owner.owner.owner.activity, VideoPlayerActivity.class).putExtra("videoId", owner.owner.owner.activity.videoId).putExtra("title", owner.owner.owner.model.getSnippet().getTitle()).putExtra("Description", owner.owner.owner.model.getSnippet().getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
