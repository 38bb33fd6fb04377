/*
 * Binds a video list shown inside ShowVideoDetailActivity to grid rows. A tapped thumbnail is
 * opened through the activity's openVideo. When the last loaded row binds and more items remain,
 * the adapter works out a video id from that row and passes it, with the holder, to the activity's
 * loadNextPage. The activity passed in must be a ShowVideoDetailActivity, because both the click
 * and the paging cast it.
 */
package com.bridaren.bhojpurivideogane.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bridaren.bhojpurivideogane.R;
import com.bridaren.bhojpurivideogane.activity.ShowVideoDetailActivity;
import com.bridaren.bhojpurivideogane.model.DataModel;

import java.util.ArrayList;

public class VideoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<DataModel> videos;
    /**
     * Expected total item count. With 10 loaded and totalItems at 30, binding position 9 triggers
     * a page request; with totalItems at 10 it does not.
     */
    private int totalItems;
    private Activity activity;

    public VideoGridAdapter(Activity activity, ArrayList<DataModel> videos, int totalItems) {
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
    public void onBindViewHolder(final RecyclerView.ViewHolder mHolder, int position) {
        final VideoViewHolder holder = (VideoViewHolder) mHolder;
        final DataModel model = videos.get(position);
        holder.title.setText(model.getSnippet().getTitle());
        holder.thumbnail.setContentDescription(model.getSnippet().getTitle());
        Glide.with(activity).load(model.getSnippet().getThumbnails().getMedium().getUrl())
                .into(holder.thumbnail);
        // At click time the model is looked up again from the holder's current position, so the
        // video opened matches the row's present place in the list.
        holder.thumbnail.setOnClickListener(view -> ((ShowVideoDetailActivity) activity).openVideo(videos.get(holder.getAdapterPosition())));
        if (position == videos.size() - 1 && position != totalItems - 1) {
            //  video is the last item in the list and there are more videos to load
            //  display the progressbar at the bottom and request loading more videos
            holder.progressBar.setVisibility(View.VISIBLE);
            // The model's own id is used only when all three thumbnail urls are empty.
            String videoId = model.getId().getVideoId();
            // the video id is the second-to-last segment of the first non-empty thumbnail url
            if (!model.getSnippet().getThumbnails().getMini().getUrl().equals("")) {
                // For a url ending in /vi/ID/default.jpg, splitting on "/" leaves ID at index
                // length - 2. The mini url is tried first, then medium, then high.
                String[] url = model.getSnippet().getThumbnails().getMini().getUrl().split("/");
                videoId = url[url.length - 2];
            } else if (!model.getSnippet().getThumbnails().getMedium().getUrl().equals("")) {
                String[] url = model.getSnippet().getThumbnails().getMedium().getUrl().split("/");
                videoId = url[url.length - 2];
            } else if (!model.getSnippet().getThumbnails().getHigh().getUrl().equals("")) {
                String[] url = model.getSnippet().getThumbnails().getHigh().getUrl().split("/");
                videoId = url[url.length - 2];
            }
            // A null id or the literal text "null" skips the request. The progress bar, already
            // set visible above, then stays shown.
            if (videoId != null && !videoId.equals("null")) {
                ((ShowVideoDetailActivity) activity).loadNextPage(videoId, holder);
            }
        } else {
            //  video is not the last item in the list, no need to show the progressbar at the bottom
            holder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_videos_grid_item, parent, false);
        return new VideoViewHolder(view);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        TextView title;
        /**
         * This field is public, and the holder itself is passed to loadNextPage, so code outside
         * the adapter can reach this bar.
         */
        public ProgressBar progressBar;

        VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.video_image);
            title = itemView.findViewById(R.id.video_name);
            progressBar = itemView.findViewById(R.id.prbar);

        }
    }
}
