/*
 * Lists category names as cards and puts a banner ad under some of them. How far apart the banners
 * are comes from MainActivity.responseMain. A tap on a card goes to a new CategoryClickListener,
 * which decides whether an interstitial ad shows before the category opens.
 */
package com.bridaren.bhojpurivideogane.adapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.bridaren.bhojpurivideogane.R;
import com.bridaren.bhojpurivideogane.activity.MainActivity;
import com.bridaren.bhojpurivideogane.ads.AdManager;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<String> categories;
    Activity activity;

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        LinearLayout adView;
        TextView title;

        CategoryViewHolder( View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.loutCard);
            title = itemView.findViewById(R.id.catName);
            adView = itemView.findViewById(R.id.adView);
        }
    }

    public CategoryAdapter(Activity activity, ArrayList<String> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    public int getItemCount() {
        return this.categories.size();
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final String catName = this.categories.get(position);
        final CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        categoryHolder.title.setText(catName);
        // Banner rule, using N from getIsBannerCatList: with no response, no value or "0", no
        // banner shows. Otherwise a row whose 1-based position is a multiple of N shows one; for
        // example, N = 3 gives banners at adapter positions 2, 5 and 8. Both branches set the
        // visibility because holders are reused across rows.
        if ((MainActivity.responseMain == null) || (MainActivity.responseMain.getIsBannerCatList() == null) || MainActivity.responseMain.getIsBannerCatList().equals("0") ||
                (holder.getAdapterPosition() + 1) % Integer.parseInt(MainActivity.responseMain.getIsBannerCatList()) != 0) {
            categoryHolder.adView.setVisibility(View.GONE);
        } else {
            categoryHolder.adView.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadAdMobBanner(this.activity, categoryHolder.adView, AdSize.MEDIUM_RECTANGLE, MainActivity.responseMain.getAmb_banner_id());
        }

        // A new listener per bind keeps this row's name and the holder, whose position is read
        // later at click time.
        categoryHolder.card.setOnClickListener(new CategoryClickListener(this,categoryHolder,catName));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_cat_list, parent, false);

        return new CategoryViewHolder(view);
    }
}
