package com.bridaren.bhojpurivideogane.activity;

import android.view.View;

import com.bridaren.bhojpurivideogane.model.ResponseMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the fetched page on the activity and renders it; a failure, or a response without a page,
 * shows the empty view while no page is shown.
 */
class VideoResponseCallback implements Callback<ResponseMain> {
    final VideosCollectionActivity activity;

    VideoResponseCallback(VideosCollectionActivity videosCollectionActivity) {
        this.activity = videosCollectionActivity;
    }

    @Override
    public void onResponse(Call<ResponseMain> call, Response<ResponseMain> response) {
        try {
            // A non-success response yields a null body, which is handled as a failure.
            if (response.body() == null) {
                onFailure(call, null);
                return;
            }
            activity.response = response.body();
            activity.showVideos(activity.response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseMain> call, Throwable t) {
        try {
            // A later page that fails leaves the videos already shown.
            if (activity.recyclerView.getVisibility() != View.VISIBLE) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
