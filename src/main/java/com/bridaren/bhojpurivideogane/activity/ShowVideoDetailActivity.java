/*
 * Shows one video picked from VideosCollectionActivity.videoList by the "position" extra, as a
 * thumbnail and title, and fills a two-column grid with related videos fetched from the server's
 * search URL. bindVideo derives the video id, draws the card and starts the first related-videos
 * request. loadNextPage requests later pages using the token from the stored response. Tapping a
 * video goes through openVideo, which shares SplashActivity.adCounter with the other screens to
 * decide whether an interstitial comes first or VideoPlayerActivity opens directly. onResume may
 * offer a rating dialog when the counter matches the server value.
 */
package com.bridaren.bhojpurivideogane.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.bridaren.bhojpurivideogane.R;
import com.bridaren.bhojpurivideogane.adapter.VideoGridAdapter;
import com.bridaren.bhojpurivideogane.ads.AdManager;
import com.bridaren.bhojpurivideogane.ads.ApiService;
import com.bridaren.bhojpurivideogane.ads.AppConfig;
import com.bridaren.bhojpurivideogane.ads.RetrofitBuilder;
import com.bridaren.bhojpurivideogane.ads.StarRateDialogBuilder;
import com.bridaren.bhojpurivideogane.model.DataModel;
import com.bridaren.bhojpurivideogane.model.ResponseMain;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ShowVideoDetailActivity extends AppCompatActivity {

    String videoId = null;
    public static ArrayList<DataModel> videoList;
    private ImageView thumbnailImage;
    private TextView nameText;
    private RelativeLayout cardImageLayout;
    RelativeLayout detailLayout;
    RecyclerView videosRecyclerView;
    VideoGridAdapter videosAdapter;
    InterstitialAd interstitialAd;
    private int selectedPosition = 0;
    /**
     * Related-videos response for this screen, separate from MainActivity.responseMain;
     * loadNextPage takes the next page token from it, and while it is null it only hides the
     * cell's spinner.
     */
    ResponseMain responseMain;
    ProgressDialog progressDialog;
    /**
     * Grid cell whose spinner started the pending next-page request, stored by loadNextPage before
     * that request is sent.
     */
    VideoGridAdapter.VideoViewHolder nextPageHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_video_detail);

        try {
            if (getIntent() != null && getIntent().getExtras() != null) {
                // getInt falls back to 0 when the extra is absent, so the first video is shown by
                // default.
                selectedPosition = getIntent().getExtras().getInt("position");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            try {
                // The ad exists only when the period value is present and non-zero, the same
                // condition openVideo checks before it uses interstitialAd.
                if (MainActivity.responseMain != null && MainActivity.responseMain.getIsfullCatListItemClick() != null
                        && !MainActivity.responseMain.getIsfullCatListItemClick().equals("0")) {
                    interstitialAd = AdManager.getInstance().getInterstitialAd(this, MainActivity.responseMain.getAmb_inter_id());
                    interstitialAd.setAdListener(new ShowVideoDetailRetryAdListener(this));
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            thumbnailImage = findViewById(R.id.video_image);
            nameText = findViewById(R.id.video_name2);
            cardImageLayout = findViewById(R.id.cardImage);
            detailLayout = findViewById(R.id.relativeLayout);

            videosRecyclerView = findViewById(R.id.videosRecyclerView);
            videosRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

            // An index past the end of the list throws, and the outer catch absorbs it, so nothing
            // is bound and the screen stays empty.
            if (VideosCollectionActivity.videoList != null && VideosCollectionActivity.videoList.get(selectedPosition) != null) {
                bindVideo(VideosCollectionActivity.videoList.get(selectedPosition));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void onResume() {
        super.onResume();
        try {
            // The dialog is considered only while the "isRated" preference is false and the
            // counter equals the server value as text. For example, a setting of "3" matches when
            // SplashActivity.adCounter is 3, which is also the point at which the next tap shows
            // an interstitial.
            if (!getSharedPreferences("com.bridaren.bhojpurivideogane.prefs", MODE_PRIVATE).getBoolean("isRated", false)
                    && MainActivity.responseMain.getIsfullCatListItemClick() != null
                    && MainActivity.responseMain.getIsfullCatListItemClick().equals(String.valueOf(SplashActivity.adCounter))) {
                try {
                    // Asks for at least five stars, with a three-day interval and a threshold of
                    // 1; showIfDue decides whether it actually appears now.
                    StarRateDialogBuilder rateDialog = new StarRateDialogBuilder(this, getPackageName());
                    rateDialog.applyStarDefaults();
                    rateDialog.setMinStars(5);
                    rateDialog.setEmail("feedback@mail.example");
                    rateDialog.setInterval(TimeUnit.DAYS, 3L);
                    rateDialog.setThreshold(1);
                    rateDialog.setListener(null);
                    rateDialog.showIfDue(true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the id the same way as bindVideo, then either shows the ad (by the period rule on
     * SplashActivity.adCounter, resetting it to 1) or steps the counter and opens
     * VideoPlayerActivity. The extra keys "videoId", "title" and "Description" must match those
     * read in VideoPlayerActivity.onCreate.
     */
    public void openVideo(DataModel model) {
        try {
            videoId = model.getId().getVideoId();

            // The video id is the second-to-last path segment of the thumbnail URL
            if (!model.getSnippet().getThumbnails().getMini().getUrl().equals("")) {
                String[] data = model.getSnippet().getThumbnails().getMini().getUrl().split("/");
                videoId = data[data.length - 2];
            } else if (!model.getSnippet().getThumbnails().getMedium().getUrl().equals("")) {
                String[] data = model.getSnippet().getThumbnails().getMedium().getUrl().split("/");
                videoId = data[data.length - 2];
            } else if (!model.getSnippet().getThumbnails().getHigh().getUrl().equals("")) {
                String[] data = model.getSnippet().getThumbnails().getHigh().getUrl().split("/");
                videoId = data[data.length - 2];
            }

            // Both a null id and the literal text "null" stop here, with no ad and no navigation.
            if (videoId != null && !videoId.equals("null")) {
                if (MainActivity.responseMain.getIsfullCatListItemClick() != null
                        && !MainActivity.responseMain.getIsfullCatListItemClick().equals("0")
                        && SplashActivity.adCounter % Integer.parseInt(MainActivity.responseMain.getIsfullCatListItemClick()) == 0) {
                    SplashActivity.adCounter = 1;
                    // Swaps in a listener that is given this model, replacing the retry listener
                    // set in onCreate.
                    interstitialAd.setAdListener(new VideoDetailAdListener(this, model));
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                } else {
                    SplashActivity.adCounter++;
                    try {
                        startActivity(new Intent(this, VideoPlayerActivity.class)
                                .putExtra("videoId", videoId)
                                .putExtra("title", model.getSnippet().getTitle())
                                .putExtra("Description", model.getSnippet().getDescription()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the same id rule as openVideo, but the thumbnail always comes from the medium URL,
     * whichever URL supplied the id. The card's click listener gets this model, and related videos
     * are requested only when an id was found.
     */
    public void bindVideo(DataModel model) {
        try {
            videoId = model.getId().getVideoId();

            if (!model.getSnippet().getThumbnails().getMini().getUrl().equals("")) {
                String[] data = model.getSnippet().getThumbnails().getMini().getUrl().split("/");
                videoId = data[data.length - 2];
            } else if (!model.getSnippet().getThumbnails().getMedium().getUrl().equals("")) {
                String[] data = model.getSnippet().getThumbnails().getMedium().getUrl().split("/");
                videoId = data[data.length - 2];
            } else if (!model.getSnippet().getThumbnails().getHigh().getUrl().equals("")) {
                String[] data = model.getSnippet().getThumbnails().getHigh().getUrl().split("/");
                videoId = data[data.length - 2];
            }

            Glide.with(this).load(model.getSnippet().getThumbnails().getMedium().getUrl())
                    .into(thumbnailImage);

            nameText.setText(model.getSnippet().getTitle());
            cardImageLayout.setOnClickListener(new VideoItemClickListener(this, model));
            if (videoId != null && !videoId.equals("null")) {
                loadRelatedVideos(videoId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First-page request: pageToken is sent with an empty value, followed by the video id and this
     * app's package name as query parameters on the server's search URL. A non-cancelable progress
     * dialog is shown before the call is queued; it is kept in progressDialog, and this method
     * does not dismiss it.
     */
    private void loadRelatedVideos(String videoId) {
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait.");
            progressDialog.show();
            ApiService service = RetrofitBuilder.buildRetrofit(new AppConfig().buildBaseUrl()).create(ApiService.class);
            String url = MainActivity.responseMain.getSearch_url() + new AppConfig().getQuerySeparator() + "pageToken" +
                    new AppConfig().getEqualsSign() + new AppConfig().getAmpersandSign() +
                    "relatedToVideoId" + new AppConfig().getEqualsSign() + videoId + new AppConfig().getAmpersandSign()
                    + "packageName" + new AppConfig().getEqualsSign() + getPackageName();
            service.fetchAdConfig(url).enqueue(new VideoDetailCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same request as loadRelatedVideos, but with nextPageToken filled in and the answer going to
     * VideoDetailPageCallback; each call replaces the progressDialog reference with a new dialog.
     */
    private void loadRelatedVideosPage(String videoId, String nextPageToken) {
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();

            ApiService service = RetrofitBuilder.buildRetrofit(new AppConfig().buildBaseUrl()).create(ApiService.class);

            String url = MainActivity.responseMain.getSearch_url() + new AppConfig().getQuerySeparator() + "pageToken" +
                    new AppConfig().getEqualsSign() + nextPageToken + new AppConfig().getAmpersandSign() +
                    "relatedToVideoId" + new AppConfig().getEqualsSign() + videoId + new AppConfig().getAmpersandSign()
                    + "packageName" + new AppConfig().getEqualsSign() + getPackageName();

            service.fetchAdConfig(url).enqueue(new VideoDetailPageCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only one next-page request is tracked, so a second call before the first answer overwrites
     * nextPageHolder.
     */
    public void loadNextPage(String videoId, VideoGridAdapter.VideoViewHolder holder) {
        if (responseMain != null) {
            nextPageHolder = holder;
            loadRelatedVideosPage(videoId, responseMain.getOutput().getNextPageToken());
        } else {
            // Without a previous response there is no token to send, so only the cell's spinner is
            // hidden.
            holder.progressBar.setVisibility(View.GONE);
        }
    }
}
