/*
 * Retrofit callback for the detail screen's related-video list. The first successful response
 * creates the grid adapter over the static ShowVideoDetailActivity.videoList, sized by the page
 * info's total result count. Later responses append their items to that list and notify the
 * adapter. The progress dialog is dismissed on every path, and a failed call makes detailLayout
 * visible.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.view.View;

import com.bridaren.bhojpurivideogane.adapter.VideoGridAdapter;
import com.bridaren.bhojpurivideogane.model.ResponseMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VideoDetailCallback implements Callback<ResponseMain> {
    final ShowVideoDetailActivity activity;

    VideoDetailCallback(ShowVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseMain> call, Response<ResponseMain> response) {
        try {
            if (!(response == null || response.body() == null)) {
                activity.responseMain = response.body();
                // A null adapter marks the first page, so the list is replaced rather than
                // appended. A totalResults that is not a number throws into the catch, and no
                // adapter is set.
                if (activity.videosAdapter == null) {
                    ShowVideoDetailActivity.videoList = activity.responseMain.getOutput().getItems();
                    activity.videosAdapter = new VideoGridAdapter(activity, ShowVideoDetailActivity.videoList, Integer.parseInt(activity.responseMain.getOutput().getPageInfo().getTotalResults()));
                    activity.videosRecyclerView.setAdapter(activity.videosAdapter);
                } else {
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
            activity.detailLayout.setVisibility(View.VISIBLE);
            activity.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
