/*
 * Retrofit callback for further pages of the detail screen's related videos. It first hides the
 * footer's progress bar, then appends a non-empty page to the static videoList and notifies the
 * existing adapter. The progress dialog is dismissed on success, on failure and after exceptions.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.view.View;

import com.bridaren.bhojpurivideogane.model.ResponseMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VideoDetailPageCallback implements Callback<ResponseMain> {
    final ShowVideoDetailActivity activity;

    VideoDetailPageCallback(ShowVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseMain> call, Response<ResponseMain> response) {
        try {
            activity.nextPageHolder.progressBar.setVisibility(View.GONE);
            if (!(response == null || response.body() == null)) {
                activity.responseMain = response.body();
                // Items are appended only when an adapter already exists, since this callback
                // never creates one. A null or empty item list leaves the grid unchanged, but the
                // response is still stored.
                if (!(activity.videosAdapter == null || activity.responseMain.getOutput().getItems() == null || activity.responseMain.getOutput().getItems().size() <= 0)) {
                    ShowVideoDetailActivity.videoList.addAll(activity.responseMain.getOutput().getItems());
                    activity.videosAdapter.notifyDataSetChanged();
                }
            }
            activity.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ResponseMain> call, Throwable th) {
        try {
            activity.nextPageHolder.progressBar.setVisibility(View.GONE);
            activity.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
