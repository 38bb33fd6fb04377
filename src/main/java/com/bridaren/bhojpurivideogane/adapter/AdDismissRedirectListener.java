/*
 * Last step of the StartApp fallback for a grid tap. When the ad is hidden or fails to display,
 * ShowVideoDetailActivity opens with the tapped item's adapter position as the "position" extra.
 * Display and click events are ignored.
 */
package com.bridaren.bhojpurivideogane.adapter;

import android.content.Intent;

import com.bridaren.bhojpurivideogane.activity.ShowVideoDetailActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class AdDismissRedirectListener implements AdDisplayListener {
    final StartAppGridEventListener outer;

    AdDismissRedirectListener(StartAppGridEventListener outer) {
        this.outer = outer;
    }

    @Override
    public void adHidden(Ad ad) {
        try {
            // The chain walks StartAppGridEventListener, InterstitialCloseListener and
            // GridItemClickListener to the AdVideoGridAdapter's activity.
            Intent detailIntent = new Intent(outer.outer.outer.outer.activity, ShowVideoDetailActivity.class);
            // getAdapterPosition is read when the ad ends, so it gives the item's current place in
            // the list. It is RecyclerView.NO_POSITION (-1) if the holder was unbound in the
            // meantime.
            detailIntent.putExtra("position", outer.outer.outer.holder.getAdapterPosition());
            outer.outer.outer.outer.activity.startActivity(detailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        try {
            Intent detailIntent = new Intent(outer.outer.outer.outer.activity, ShowVideoDetailActivity.class);
            detailIntent.putExtra("position", outer.outer.outer.holder.getAdapterPosition());
            outer.outer.outer.outer.activity.startActivity(detailIntent);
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
}
