/*
 * Binds VideosCollectionActivity's paged video list to grid rows that show a title and the medium
 * thumbnail. When the last loaded row binds and more items remain, it asks the activity for the
 * next page. A thumbnail tap goes through GridItemClickListener, which may show an interstitial
 * before opening the detail screen.
 */
package com.bridaren.bhojpurivideogane.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bridaren.bhojpurivideogane.R;
import com.bridaren.bhojpurivideogane.activity.VideosCollectionActivity;
import com.bridaren.bhojpurivideogane.model.DataModel;

import java.util.ArrayList;

public class AdVideoGridAdapter extends RecyclerView.Adapter<AdVideoGridAdapter.AdVideoViewHolder> {
    private final ArrayList<DataModel> videos;
    /**
     * Expected total item count. Binding the last loaded row requests more only while that row is
     * not the final expected one.
     */
    private int totalItems;
    Activity activity;

    public AdVideoGridAdapter(Activity activity, ArrayList<DataModel> videos, int totalItems) {
        this.activity = activity;
        this.videos = videos;
        this.totalItems = totalItems;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return videos.get(position) == null ? 1 : 0;
    }


    @Override
    public void onBindViewHolder(final AdVideoViewHolder holder, int position) {
        DataModel model = videos.get(position);
        holder.title.setText(model.getSnippet().getTitle());
        holder.thumbnail.setContentDescription(model.getSnippet().getDescription());
        Glide.with(activity).load(model.getSnippet().getThumbnails().getMedium().getUrl())
                .into(holder.thumbnail);
        // Each bind creates a new listener that captures this holder. The click therefore takes
        // the position from the holder at tap time, not from the index used at bind time.
        holder.thumbnail.setOnClickListener(new GridItemClickListener(this,holder));
        // With 20 videos loaded and totalItems at 50, binding position 19 shows the bar and
        // requests the next page. With totalItems at 20, position 19 hides the bar instead. The
        // cast below requires the adapter to be created with a VideosCollectionActivity.
        if (position == videos.size() - 1 && position != totalItems - 1) {
            //  video is the last item in the list and there are more videos to load
            //  display the progressbar at the bottom and request loading more videos
            holder.progressBar.setVisibility(View.VISIBLE);
            ((VideosCollectionActivity) activity).loadNextPage();
        } else {
            //  video is not the last item in the list, no need to show the progressbar at the bottom
            holder.progressBar.setVisibility(View.GONE);
        }


    }

    @Override
    public AdVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_videos_grid_item, parent, false);
        return new AdVideoViewHolder(view);
    }

    class AdVideoViewHolder extends RecyclerView.ViewHolder {

        private final ImageView thumbnail;
        TextView title;
        ProgressBar progressBar;
        LinearLayout adView;

        AdVideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.video_image);
            title = itemView.findViewById(R.id.video_name);
            progressBar = itemView.findViewById(R.id.prbar);
            adView = itemView.findViewById(R.id.ad_view);

        }
    }

}
