/*
 * Opens the tapped category once a StartApp interstitial shown by StartAppEventListener is hidden.
 * Only adHidden acts; the clicked, displayed and not-displayed callbacks do nothing.
 */
package com.bridaren.bhojpurivideogane.adapter;

import android.content.Intent;

import com.bridaren.bhojpurivideogane.activity.VideosCollectionActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class StartAppDisplayListener implements AdDisplayListener {
    final StartAppEventListener parent;

    StartAppDisplayListener(StartAppEventListener parent){
        this.parent=parent;
    }

    @Override
    public void adClicked(Ad arg0) {

    }

    @Override
    public void adDisplayed(Ad arg0) {

    }

    @Override
    public void adHidden(Ad arg0) {
        try {
            // parent.parent.parent walks from the StartAppEventListener through the
            // InterstitialAdListener to the CategoryClickListener that holds the activity, holder
            // and category name.
            Intent intent=new Intent(parent.parent.parent.adapter.activity, VideosCollectionActivity.class);
            intent.putExtra("catPos",parent.parent.parent.holder.getAdapterPosition());
            intent.putExtra("catName",parent.parent.parent.catName);
            parent.parent.parent.adapter.activity.startActivity(intent);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void adNotDisplayed(Ad arg0) {

    }
}
